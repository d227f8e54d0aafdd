/*
 * Shows the about screen: a fixed version label, links to the user agreement and usage-rule web
 * pages, and an update check that can download and install a newer APK. A tap on the update row
 * only asks for external storage permission through AndPermission, handing this activity to the
 * granted and denied listeners. VersionPresenter reports back through showVersion(VersionBean),
 * which records the APK file name and either offers the upgrade or says the app is current.
 * showDownloadDialog opens a progress dialog and starts DownloadRunnable on a new thread. initBase
 * hands the file in downloadDir to the system installer, and on Android O and later the
 * unknown-sources settings screen comes back through onActivityResult with request code 345 to
 * retry the install.
 */
package com.jalvino.udaiandroid.ui.mvp.above;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.PackageBean;
import com.jalvino.udaiandroid.bean.PackageConfigBean;
import com.jalvino.udaiandroid.bean.VersionBean;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

import app.ui.flow.version.DismissListener;
import app.ui.flow.version.DownloadClickListener;
import app.ui.flow.version.DownloadRunnable;
import app.ui.flow.version.PermissionDeniedListener;
import app.ui.flow.version.PermissionGrantedListener;
import app.ui.flow.version.ProgressHandler;
import app.ui.flow.version.UpdateCancelListener;
import app.ui.flow.version.VersionPresenter;
import app.ui.flow.version.VersionView;
import app.util.ActivityStack;
import app.util.ToastUtils;

import java.io.File;

public class AboveActivity extends BaseActivity implements View.OnClickListener, VersionView {

    public FrameLayout backLayout;

    public FrameLayout updateLayout;

    public FrameLayout agreementLayout;

    public FrameLayout secretLayout;

    public TextView versionText;


    /**
     * 更新接口
     */
    public VersionPresenter updater;

    /**
     * 进度条
     */
    public ProgressBar progressBar;

    /**
     * 更新框
     */
    public Dialog progressDialog;

    /**
     * 进度条进度
     */
    public int progress;

    /**
     * 是否正在下载
     */
    public boolean downloading = false;

    /**
     * 存储地址
     */
    public String downloadDir;

    /**
     * apk名称
     */
    public String fileName;

    /**
     * Built with this activity when the field is initialised, so the handler exists before
     * onCreate runs.
     */
    public Handler handler = new ProgressHandler(this);

    /**
     * Launches with a plain intent; this activity reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboveActivity.class));
    }

    /**
     * Order matters: views are found before listeners are attached, because setClickListeners
     * dereferences the view fields and would throw on nulls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_above);

        initViews();


        setClickListeners();

        initUpdater();

        showVersion();


    }


    /**
     * Asks the package manager whether this app may request package installs, a call that needs
     * API 26; a null context yields false instead of a crash.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean canRequestInstall(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        return packageManager.canRequestPackageInstalls();
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////                 初始化                  /////////////////
    ///////////////////////////////////////////////////////////////////////////

    private void initViews() {
        // A missing id leaves a field null, and setClickListeners would then throw.
        updateLayout = (FrameLayout) findViewById(R.id.fl_update);
        versionText = (TextView) findViewById(R.id.tv_version);
        agreementLayout = (FrameLayout) findViewById(R.id.fl_agreement);
        secretLayout = (FrameLayout) findViewById(R.id.fl_secret);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
    }

    private void setClickListeners() {
        updateLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        secretLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
    }

    private void initUpdater() {
        updater = new VersionPresenter(this);
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////                 点击事件                //////////////////
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Back closes through ActivityStack. Update only requests permission, so nothing downloads
        // until that is answered. Each web page opens only when its static bean on BaseApplication
        // is non-null; otherwise the tap does nothing.
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this, true);
                break;
            case R.id.fl_update:

                requestStoragePermission();

                break;
            case R.id.fl_agreement:

                PackageBean packageBean = BaseApplication.packageBean;
                if (packageBean != null) {
                    WebViewActivity.start(this, packageBean.getUserlicence(), "用户使用协议");
                }


                break;
            case R.id.fl_secret:


                PackageConfigBean packageConfig = BaseApplication.packageConfig;
                if (packageConfig != null) {
                    WebViewActivity.start(this, packageConfig.getUserRule(), "用户使用规范");
                }


                break;
        }
    }

    /**
     * WRITE_EXTERNAL_STORAGE is requested at runtime, and both listeners get this activity so they
     * can call back into it once the user answers.
     */
    private void requestStoragePermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new PermissionGrantedListener(this))
                .onDenied(new PermissionDeniedListener(this)).start();
    }

    ///////////////////////////////////////////////////////////////////////////
    //////////////////               Activity返回               //////////////////
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return with request code 345, the code openInstallSettings passes,
        // retries the install; every other result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 345) {
            initBase();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////                 网络请求                 /////////////////
    ///////////////////////////////////////////////////////////////////////////


    /**
     * 展示当前版本
     */
    private void showVersion() {
        // The label comes from a literal rather than from the installed package, so a new release
        // means changing this string.
        versionText.setText(String.format("当前版本：%s",
                "1.0.3"));
    }


    /**
     * 展示版本
     */
    @Override
    public void showVersion(VersionBean bean) {
        // A null bean is ignored. fileName keeps only the last path segment of versionname, so
        // "dl/app.apk" gives "app.apk", and a null name stays null; initBase later joins it with
        // downloadDir.
        if (bean != null) {

            String versionName = bean.getVersionname();
            fileName = versionName == null ? null : new File(versionName).getName();
            showUpdateDialog(bean);

        }
    }

    /**
     * 显示更新框
     */
    private void showUpdateDialog(VersionBean bean) {


        // Only a versioncode above 103 offers the upgrade: 104 shows the dialog, while 103 or
        // lower shows the up-to-date toast. Tips are rendered as HTML. The positive button carries
        // the cancel label with DismissListener, and the negative button carries the upgrade label
        // with DownloadClickListener.
        if (bean.getVersioncode() > 103) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(Html.fromHtml(bean.getTips()));
            builder.setPositiveButton("取消", new DismissListener(this));
            builder.setNegativeButton("立即升级", new DownloadClickListener(this, bean));
            builder.show();

        } else {
            ToastUtils.showShort(this, "当前已是最新版本");

        }

    }


    /**
     * 展示下载框
     */
    public void showDownloadDialog(final String url) {

        // progressBar is replaced by the bar in this freshly inflated view, so progress updates
        // must read the field after this call. The dialog is shown before the download thread
        // starts.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下载中");
        final View v = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.id_progress);
        builder.setView(v);
        builder.setNegativeButton("取消", new UpdateCancelListener(this));
        progressDialog = builder.create();
        progressDialog.show();

        downloadApk(url);
    }


    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////                 后台操作                 /////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 开始下载版本更新
     */
    private void downloadApk(String url) {
        // Resets downloading and runs DownloadRunnable with this activity and the url on a new
        // thread, so this method returns at once.
        downloading = false;
        new Thread(new DownloadRunnable(this, url)).start();
    }


    //打开系统安装界面安装已下载的apk
    public void initBase() {
        // downloadDir is never assigned in this class and must be set by other code before this
        // runs; if the joined file does not exist, the method returns quietly.
        File file = new File(downloadDir, fileName);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer run in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities,你的包名加上".fileprovider"
            contentUri = FileProvider.getUriForFile(this, "com.jalvino.udaiandroid.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        this.startActivity(intent);

    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings(Context context) {
        if (context == null) {
            return;
        }
        // Opens the per-app unknown-sources settings screen for this package. The context must be
        // an Activity because of the cast, and request code 345 routes the result to
        // onActivityResult.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        ((Activity) context).startActivityForResult(intent, 345);
    }


    /**
     * These public static bridges let code outside this class reach the two private API 26
     * methods.
     */
    public static void openInstallSettingsFrom(AboveActivity aboveActivity, Context context) {
        aboveActivity.openInstallSettings(context);
    }

    public static boolean canRequestInstallFrom(AboveActivity aboveActivity, Context context) {
        return aboveActivity.canRequestInstall(context);
    }

}
