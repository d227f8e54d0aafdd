/*
 * Cancel button of the download dialog. It closes the dialog and sets activity.downloading to
 * true, the flag DownloadRunnable checks before each chunk, so the download loop stops.
 */
package app.ui.flow.version;

import android.content.DialogInterface;

import com.jalvino.udaiandroid.ui.mvp.above.AboveActivity;

/**
 * 软件正在更新时点击取消按钮的处理
 */
public class UpdateCancelListener implements DialogInterface.OnClickListener {

    /** 当前调用的界面 */
    public final AboveActivity activity;

    public UpdateCancelListener(AboveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.downloading = true;
    }
}
