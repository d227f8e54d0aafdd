/*
 * Dialog button handler for the settings screen that simply dismisses the dialog, with the same
 * effect as CancelDialogListener.
 */
package app.setting;

import android.content.DialogInterface;

import com.jalvino.udaiandroid.ui.mvp.setting.SettingActivity;

public class DismissListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public DismissListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
