/*
 * Handles the moments tap: when a bitmap has been loaded, it shares that image if shareType is 0,
 * or the share bean's URL otherwise, through the activity's dialog helper, then closes the popup.
 */
package app.share;

import android.view.View;

public class FriendClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public FriendClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.activity.shareBitmap != null) {
            if (popup.activity.shareType == 0)
                popup.activity.dialogHelper.shareImageToMoments(popup.activity.shareBitmap);
            else
                popup.activity.dialogHelper.shareUrlToMoments(popup.activity.shareBean.getShareUrl());
        }
        popup.activity.sharePopup.getPopupWindow().dismiss();
    }
}
