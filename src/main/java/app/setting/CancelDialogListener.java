/*
 * Dialog button handler for the settings screen whose only effect is to dismiss the dialog it
 * belongs to, whichever button was pressed.
 */
package app.setting;

import android.content.DialogInterface;

import com.jalvino.udaiandroid.ui.mvp.setting.SettingActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public CancelDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
