package app.share;

import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

/**
 * Only closes the activity's share popup; dismissal runs any OnDismissListener set in initWindow.
 */
public class CancelClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public CancelClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
