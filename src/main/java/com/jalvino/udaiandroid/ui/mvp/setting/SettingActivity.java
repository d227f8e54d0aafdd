/*
 * Settings screen that shows the cache size, confirms cache clearing and logout through dialogs,
 * and opens the about page. onCreate finds the views, registers this activity as the click handler
 * for each of the four of them, and then fills in the cache size. The dialog buttons hand their
 * work to listener objects that receive this activity, so the clearing and logout are done outside
 * this class.
 */
package com.jalvino.udaiandroid.ui.mvp.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.above.AboveActivity;

import app.setting.CancelDialogListener;
import app.setting.ClearCacheListener;
import app.setting.DismissListener;
import app.setting.LogoutListener;
import app.util.ActivityStack;
import app.util.CacheUtil;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public Button exitButton;//退出登录按钮
    public FrameLayout clearLayout;//清理缓存
    public FrameLayout aboveLayout;//关于我们
    public FrameLayout backLayout;//返回按钮
    /**
     * Filled once in onCreate by showCacheSize.
     */
    public TextView cacheText;//缓存大小

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initListener();
        // Runs after initView, because it writes into cacheText.
        showCacheSize();
    }

    /**
     * 启动activity的方法
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取缓存大小并展示
     */
    private void showCacheSize() {
        try {
            // Any exception from CacheUtil is only printed, and the label keeps whatever text the
            // layout gave it.
            cacheText.setText(CacheUtil.getCacheSize(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理点击事件的方法
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the four views registered in initListener send clicks here.
        switch (v.getId()) {
            case R.id.btn_exit://退出登录
                showExitDialog();
                break;
            case R.id.fl_clear://清除缓存
                showClearDialog();
                break;
            case R.id.fl_above://关于我们
                // Opens the about page on top of this screen, leaving settings in the stack.
                AboveActivity.start(SettingActivity.this);
                break;
            case R.id.fl_back:
                // Closes this screen through ActivityStack.
                ActivityStack.getInstance().finishActivity(SettingActivity.this, true);
                break;
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        exitButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        aboveLayout.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        exitButton = (Button) findViewById(R.id.btn_exit);
        cacheText = (TextView) findViewById(R.id.tv_cache);
        clearLayout = (FrameLayout) findViewById(R.id.fl_clear);
        aboveLayout = (FrameLayout) findViewById(R.id.fl_above);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
    }

    /**
     * 显示对话框
     */
    private void showClearDialog() {
        // A new dialog is built on each tap.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("清理缓存");
        // The cancel-labelled button sits in the positive slot and only dismisses; the clearing is
        // done by ClearCacheListener on the confirm-labelled negative button.
        builder.setPositiveButton("取消", new CancelDialogListener(SettingActivity.this));
        builder.setNegativeButton("确定", new ClearCacheListener(SettingActivity.this));
        builder.show();
    }

    /**
     * 展示退出登录提示
     */
    private void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("退出登录");
        // As in the clear dialog, the cancel label sits in the positive slot, and LogoutListener
        // runs from the confirm-labelled negative button.
        builder.setPositiveButton("取消", new DismissListener(SettingActivity.this));
        builder.setNegativeButton("确定", new LogoutListener(SettingActivity.this));
        builder.show();
    }
}
