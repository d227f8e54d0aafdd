package app.share;

import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

public class WeChatClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public WeChatClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent until a bitmap exists, whatever the share type; the popup still closes.
        if (ShareActivity.getShareBitmap(popup.activity) != null) {
            // Type 0 shares the bitmap; any other value shares the bean's URL.
            if (ShareActivity.getShareType(popup.activity) == 0)
                ShareActivity.getDialogHelper(popup.activity).shareImageToWeChat(ShareActivity.getShareBitmap(popup.activity));
            else
                ShareActivity.getDialogHelper(popup.activity).shareUrlToWeChat(ShareActivity.getShareBean(popup.activity).getShareUrl());
        }
        ShareActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
