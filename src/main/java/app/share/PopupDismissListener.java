/*
 * Runs when the share popup closes and restores the activity window: alpha goes back to fully
 * opaque and the dim-behind flag is cleared.
 */
package app.share;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final SharePopup popup;

    public PopupDismissListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        popup.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Editing lp alone changes nothing on screen; setAttributes applies the new alpha to the
        // window.
        popup.activity.getWindow().setAttributes(lp);
    }
}
