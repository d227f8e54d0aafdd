/*
 * Runs on the Looper of the thread that creates it and turns the download thread's messages into
 * UI changes on the activity. It moves the progress bar, and on completion or failure it closes
 * the progress dialog.
 */
package app.ui.flow.version;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.jalvino.udaiandroid.ui.mvp.above.AboveActivity;

import app.util.ToastUtils;

/**
 * 软件更新进度条的推送事件处理
 */
public class ProgressHandler extends Handler {

    /** 当前调用的界面 */
    public final AboveActivity activity;

    public ProgressHandler(AboveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // 1: 更新下载进度, 2: 下载完成, 3: 下载失败
        switch (message.what) {
            case 1:
                // 进度条
                activity.progressBar.setProgress(activity.progress);
                break;
            case 2:
                // 取消下载进度对话框的显示
                activity.progressDialog.dismiss();
                // From Android O onward, the activity is first asked through
                // canRequestInstallFrom. When that returns false, the install settings screen is
                // opened through openInstallSettingsFrom and initBase is not called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!AboveActivity.canRequestInstallFrom(activity, activity)) {
                        AboveActivity.openInstallSettingsFrom(activity, activity);
                    } else {
                        activity.initBase();
                    }
                } else {
                    activity.initBase();
                }
                break;
            case 3:
                activity.progressDialog.dismiss();
                ToastUtils.showShort(activity, "下载失败");
                break;
            default:
                break;
        }
    }
}
