package app.share;

import android.view.View;

/**
 * Handles the WeChat tap: when a bitmap has been loaded, it shares that image if shareType is 0,
 * or the share bean's URL otherwise, through the dialog helper, then closes the popup.
 */
public class WeChatClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public WeChatClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.activity.shareBitmap != null) {
            if (popup.activity.shareType == 0)
                popup.activity.dialogHelper.shareImageToWeChat(popup.activity.shareBitmap);
            else
                popup.activity.dialogHelper.shareUrlToWeChat(popup.activity.shareBean.getShareUrl());
        }
        popup.activity.sharePopup.getPopupWindow().dismiss();
    }
}
