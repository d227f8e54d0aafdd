/*
 * Hosts the app's three tabs in a MyViewPager switched by a RadioGroup, and acts as the UpdateView
 * for UpdatePresenter's version check. A newer version from showVersion opens an upgrade dialog.
 * Accepting leads to showDownloadDialog, which shows a progress dialog and starts a DownloadTask
 * on a background thread. installApk then hands the file named versionName under downloadDir to
 * the system installer, passing through the unknown-sources settings screen (request code 345)
 * when needed. The back key is intercepted for a press-twice-to-exit rule.
 */
package com.jalvino.udaiandroid.ui.mvp.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.VersionBean;
import com.jalvino.udaiandroid.ui.adapter.MainAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.customview.MyViewPager;
import com.jalvino.udaiandroid.ui.mvp.home.HomeFragment;
import com.jalvino.udaiandroid.ui.mvp.mine.MineFragment;
import com.jalvino.udaiandroid.ui.mvp.order.OrderFragment;

import app.update.DismissClickListener;
import app.update.DownloadClickListener;
import app.update.DownloadHandler;
import app.update.DownloadTask;
import app.update.EmptyUrlClickListener;
import app.update.LaterClickListener;
import app.update.PermissionDeniedCallback;
import app.update.PermissionGrantedCallback;
import app.update.TabCheckListener;
import app.update.UpdatePresenter;
import app.update.UpdateView;
import app.util.ActivityStack;
import app.util.ToastUtils;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements UpdateView {

    public MyViewPager viewPager;
    public RadioGroup navGroup;
    public RadioButton homeRadio;
    public RadioButton mineRadio;
    public RadioButton orderRadio;
    public MainAdapter adapter;
    public List<Fragment> fragments;

    /**
     * Set in onCreate to the most recently created MainActivity, giving static access to that
     * instance.
     */
    public static MainActivity instance=null;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always take the toast branch of exitApp.
     */
    public long lastBackPress = 0;
    public UpdatePresenter updateManager;
    public boolean canInstall = false;
    public Context context;
    public ProgressBar progressBar;
    public Dialog progressDialog;
    public int downloadProgress;
    /**
     * installApk looks for the downloaded APK as the file named versionName inside this directory.
     */
    public String downloadDir;
    /**
     * Default until showVersion replaces it with the server's version name, which is also the APK
     * file name installApk looks for.
     */
    public String versionName = "1.0";
    /**
     * Created during construction on the main thread, so messages posted to it run on the main
     * thread, where views may be changed.
     */
    public Handler handler= new DownloadHandler(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context=this;
        instance=this;
        // Order matters: views must be bound and the fragment list created before initFragments
        // hands both to the adapter, and the adapter must be set before initDefaultTab selects
        // page 0.
        initViews();
        initFragmentList();
        initNavListener();
        initUpdateManager();
        initFragments();
        initDefaultTab();
    }


    private void initFragments() {
        fragments.add(new HomeFragment());
        fragments.add(new OrderFragment());
        fragments.add(new MineFragment());

        adapter = new MainAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }

    private void initDefaultTab() {
        homeRadio.setChecked(true);
        viewPager.setCurrentItem(0);
    }

    private void initFragmentList() {
        fragments = new ArrayList<>();
    }

    private void initNavListener() {
        navGroup.setOnCheckedChangeListener(new TabCheckListener(this));
    }

    private void initUpdateManager() {
        updateManager = new UpdatePresenter(this);
    }

    private void initViews() {
        viewPager = (MyViewPager) findViewById(R.id.mvp_main);
        navGroup = (RadioGroup) findViewById(R.id.rg_nav);
        homeRadio = (RadioButton) findViewById(R.id.rb_home);
        mineRadio = (RadioButton) findViewById(R.id.rb_mine);
        orderRadio = (RadioButton) findViewById(R.id.rb_order);
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        if (versionBean != null) {
            versionName = versionBean.getVersionname();
            showUpdateDialog(versionBean);
        }
    }

    @Override
    public void showDone() {
    }

    @Override
    public void showError(String s) {
        ToastUtils.showShort(this, s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission request repeats on every resume; the callback objects handle the grant
        // and denial outcomes.
        requestStoragePermission();
        if (!TextUtils.isEmpty(BaseApplication.utdid)) {
            updateManager.setUmengToken(BaseApplication.utdid);
        }
    }

    //请求存储权限
    private void requestStoragePermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new PermissionGrantedCallback(this))
                .onDenied(new PermissionDeniedCallback(this))
                .start();
    }

    //8.0安装权限
    //检查8.0安装权限申请
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean canRequestPackageInstalls(Context context) {
        // A null context yields false instead of a crash; callers must be on Android O or later,
        // as the annotation requires.
        if (context == null) return false;
        return context.getPackageManager().canRequestPackageInstalls();
    }

    //打开安装设置界面
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings(Context context) {
        if (context == null) return;
        Uri uri = Uri.parse("package:" + getPackageName());
        // Opens this package's unknown-sources screen. The cast below requires an Activity
        // context, and the result returns to onActivityResult under request code 345.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        ((Activity) context).startActivityForResult(intent, 345);
    }

    // 安装APK
    public void installApk() {
        // If no file exists at downloadDir/versionName, the method returns without any message.
        File file = new File(downloadDir, versionName);
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0以上
            data = FileProvider.getUriForFile(this, "com.jalvino.udaiandroid.fileprovider", file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the install settings screen (request 345) retries the
        // install.
        if (resultCode == RESULT_OK && requestCode == 345) installApk();
    }

    //显示升级对话框
    private void showUpdateDialog(final VersionBean versionBean) {
        // A version code of 103 or below shows no dialog at all.
        if (versionBean.getVersioncode() <= 103) return;
        // getHard() == 1 gives a dialog that cannot be dismissed and offers only the upgrade
        // button; any other value adds a cancel button and uses EmptyUrlClickListener for
        // upgrading.
        if (versionBean.getHard() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(Html.fromHtml(versionBean.getTips()));
            builder.setNegativeButton("立即升级", new DownloadClickListener(this, versionBean));
            builder.setCancelable(false);
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(Html.fromHtml(versionBean.getTips()));
            builder.setPositiveButton("取消", new DismissClickListener(this));
            builder.setNegativeButton("立即升级", new EmptyUrlClickListener(this, versionBean));
            builder.show();
        }
    }


    public void showDownloadDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("下载中");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        // progressBar is stored before downloadApk runs, so the bar already exists when the
        // download starts.
        progressBar = (ProgressBar) view.findViewById(R.id.id_progress);
        builder.setView(view);
        builder.setNegativeButton("取消", new LaterClickListener(this));
        progressDialog = builder.create();
        progressDialog.show();
        downloadApk(url);
    }

    //下载APK
    private void downloadApk(String downloadUrl) {
        canInstall = false;
        DownloadTask downloadTask = new DownloadTask(this, downloadUrl);
        // Each call starts a new plain Thread, keeping network and file work off the main thread;
        // a second call starts a second independent download.
        new Thread(downloadTask).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches super, so exitApp decides instead of the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出APP
    public void exitApp() {
        // Example: a press at 10,000 ms shows the toast and stores 10,000. A press at 11,500 ms is
        // within 2,000 ms and exits; one at 12,500 ms only shows the toast again.
        if (System.currentTimeMillis() - lastBackPress > 2000) {
            ToastUtils.showShort(this, "再按一次退出程序");
            lastBackPress = System.currentTimeMillis();
        } else {
            // All tracked activities are finished before System.exit(0) ends the process.
            ActivityStack.getInstance().finishAll();
            System.exit(0);
        }
    }

    /**
     * These static wrappers let code holding a MainActivity reach its private install-permission
     * helpers; callers must still be on Android O or later.
     */
    public static boolean canRequestInstall(MainActivity activity, Context context) {
       return activity.canRequestPackageInstalls(context);
    }

    public static void openInstallSettings(MainActivity activity, Context context) {
        activity.openInstallSettings(context);
    }

}
