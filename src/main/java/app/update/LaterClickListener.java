/*
 * Handles the postpone choice: closes the dialog and sets canInstall, the flag that DownloadTask's
 * read loop checks and stops on once it is true.
 */
package app.update;

import android.content.DialogInterface;

import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

public class LaterClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LaterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.canInstall = true;
    }
}
