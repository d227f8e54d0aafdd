/*
 * Dialog button handler that passes the offered version's URL to MainActivity.showDownloadDialog,
 * behaving exactly like DownloadClickListener.
 */
package app.update;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.jalvino.udaiandroid.bean.VersionBean;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

public class EmptyUrlClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final VersionBean version;

    public EmptyUrlClickListener(MainActivity activity, VersionBean version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null or empty URL is skipped, so the button then does nothing further.
        if (!TextUtils.isEmpty(version.getUrl())) {
            activity.showDownloadDialog(version.getUrl());
        }
    }
}
