package app.share;

import android.view.View;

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
        popup.activity.sharePopup.getPopupWindow().dismiss();
    }
}
