package app.share;

import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

public class FriendClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public FriendClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Without a bitmap nothing is shared for either type, but the popup still closes.
        if (ShareActivity.getShareBitmap(popup.activity) != null) {
            // Type 0 posts the image to moments; other types post the URL.
            if (ShareActivity.getShareType(popup.activity) == 0)
                ShareActivity.getDialogHelper(popup.activity).shareImageToMoments(ShareActivity.getShareBitmap(popup.activity));
            else
                ShareActivity.getDialogHelper(popup.activity).shareUrlToMoments(ShareActivity.getShareBean(popup.activity).getShareUrl());
        }
        ShareActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
