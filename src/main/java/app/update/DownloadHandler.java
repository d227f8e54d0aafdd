/*
 * Applies the messages DownloadTask posts from its worker thread to MainActivity's UI: 1 refreshes
 * the progress bar, 2 closes the progress dialog and installs, 3 closes it and shows a failure
 * toast. The no-argument Handler constructor binds it to the looper of the thread that builds it.
 */
package app.update;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import app.util.ToastUtils;

public class DownloadHandler extends Handler {

    public final MainActivity activity;

    public DownloadHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //  更新进度条
                activity.progressBar.setProgress(activity.downloadProgress);
                break;
            case 2:
                //  隐藏进度
                activity.progressDialog.dismiss();
                // From Android O on, installing an APK needs the unknown-sources permission;
                // without it the user is sent to that settings screen instead of installing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (MainActivity.canRequestInstall(activity, activity)) {
                        //  适配安卓8.0安装功能
                        activity.installApk();
                    } else {
                        //  打开安装未知应用设置
                        MainActivity.openInstallSettings(activity, activity);
                    }
                } else {
                    activity.installApk();
                }
                break;
            case 3:
                //  下载失败
                activity.progressDialog.dismiss();
                ToastUtils.showShort(activity, "下载失败");
                break;
            default:
                break;
        }
    }
}
