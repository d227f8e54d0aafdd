/*
 * Serves as the common superclass for activities. On creation it registers the activity in
 * ActivityStack, calls ScreenAdapter.adaptScreen with the application instance, and makes the
 * status bar transparent with dark icons. It then creates a SubmitPresenter and reports a page
 * view through it, classifying the stack's top activity by its simple class name. Pause and resume
 * are forwarded to MobclickAgent, and onDestroy removes the activity from the stack.
 */
package com.jalvino.udaiandroid.ui.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import app.ui.base.BaseView;
import app.update.SubmitPresenter;
import app.util.ActivityStack;
import app.util.ScreenAdapter;
import app.util.ToastUtils;
import app.util.Base64Util;

import java.lang.reflect.Field;

public class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Null until onCreate runs initPresenter, and reportPageView depends on it being set.
     */
    public SubmitPresenter presenter;

    /**
     * Toggles a vendor dark-icon bit in the window's layout params by reflection. It returns true
     * only when every reflective step and setAttributes succeed; a null activity, a missing field
     * or any exception gives false. Example: with a flag value of 4 and current flags of 1,
     * dark=true stores 5 and dark=false stores 1.
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField
                        ("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is a static field, so it is read with a null receiver; the
                // flags field belongs to lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes is what applies the changed flags to the window.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * The activity is added to ActivityStack here, before reportPageView queries that stack's top
     * activity.
     */
    private void initBase() {
        ActivityStack.getInstance().addActivity(this);
        ScreenAdapter.adaptScreen(this, BaseApplication.instance);
        applyStatusBarStyle();
    }

    /**
     * setStatusBarColor needs API 21. LAYOUT_FULLSCREEN lets content draw under the bar, and
     * LIGHT_STATUS_BAR asks for dark icons.
     */
    private void applyStatusBarStyle() {
        //透明状态栏，内容延伸到状态栏下，状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //处理下魅族，设置状态栏为黑色文字
        if (TextUtils.equals("Meizu", Build.MANUFACTURER)) {
            setMeizuStatusBarDarkIcon(this, true);
        }
    }

    private void initPresenter() {
        presenter = new SubmitPresenter(this);
    }

    /**
     * pageType is false when the top activity's simple name is one of the eight listed screens,
     * and true otherwise. The route is this activity's own simple name, and pageData stays empty
     * except for the two screens handled below.
     */
    private void reportPageView() {
        /*
        页面类型：下列页面为 false，其余页面为 true
         */
        boolean pageType;
        /*
        当前页面路由
         */
        String currentPageRoute = getClass().getSimpleName();
        /*
        页面参数
         */
        String pageData = "";

        //下列页面上报为 false
        if (TextUtils.equals(
                ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "StartActivity") ||
                TextUtils.equals(
                        ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "LoginActivity") ||
                TextUtils.equals(
                        ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "GuideActivity") ||
                TextUtils.equals(
                        ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "BindPhoneActivity") ||
                TextUtils.equals(
                        ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "LoadListActivity") ||
                TextUtils.equals(
                        ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "CreditCardListActivity") ||
                TextUtils.equals(
                        ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "MainActivity") ||
                TextUtils.equals(
                        ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "WebViewActivity")) {
            pageType = false;
        } else {
            pageType = true;
        }
        //打开的是详情
        if (TextUtils.equals(ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "DetailActivity")) {
            int id = getIntent().getIntExtra("id", 0);
            if (getIntent().getIntExtra("productType", 0) == 0) {
                pageData = Base64Util.encode(id, ",3");
            } else {
                pageData = Base64Util.encode(id, ",2");
            }
        } else if (TextUtils.equals(ActivityStack.getInstance().getTopActivity().getClass().getSimpleName(), "ShareActivity")) {
            int id = getIntent().getIntExtra("id", 0);
            int productType = getIntent().getIntExtra("productType", 0);
            // Unlike the detail branch, a zero or missing id leaves pageData empty.
            if (id != 0) {
                if (productType == 0) {
                    pageData = Base64Util.encode(id, ",3");
                } else {
                    pageData = Base64Util.encode(id, ",2");
                }
            }
        }

        // The presenter must already exist here, which onCreate's call order guarantees.
        presenter.submit(pageType, "1", currentPageRoute, pageData);

    }

    /**
     * The order is super, stack and status bar setup, push app start, presenter, then the page
     * report, which needs both the stack entry and the presenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
        PushAgent.getInstance(this).onAppStart();
        initPresenter();

        reportPageView();
    }

    @Override
    public void onEvent(String s) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in initBase.
        ActivityStack.getInstance().finishActivity(this, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
