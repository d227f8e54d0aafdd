/*
 * Dialog button handler that closes the dialog it belongs to, whichever button index is passed,
 * and does nothing else.
 */
package app.ui.flow.version;

import android.content.DialogInterface;

import com.jalvino.udaiandroid.ui.mvp.above.AboveActivity;

/**
 * 点击后关闭对话框的点击事件处理
 */
public class DismissListener implements DialogInterface.OnClickListener {

    /** 当前调用的界面 */
    public final AboveActivity activity;

    public DismissListener(AboveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
