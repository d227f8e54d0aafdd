/*
 * Handles the QQ tap: in image mode it saves the loaded bitmap and shares the result as an image,
 * and otherwise it shares the share bean's URL as a web page titled "邀请" (invite). Outcomes are
 * reported by QqShareListener or QqWebPageShareListener, and the popup closes in every case.
 */
package app.share;

import android.view.View;

import app.util.ShareHelper;
import app.util.ToastUtils;

import java.io.IOException;

public class QqClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public QqClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // shareType 0 selects the image path; any other value takes the web page path.
        if (popup.activity.shareType == 0) {
            // With no bitmap loaded, no share starts, and the popup still closes below.
            if (popup.activity.shareBitmap != null)
                try {
                    ShareHelper.getInstance(popup.activity).shareImage(popup.activity, popup.activity.saveBitmap(popup.activity.shareBitmap), new QqShareListener(this));
                } catch (IOException e) {
                    // A failed save starts no share: the user is told, and the popup still closes.
                    e.printStackTrace();
                    ToastUtils.showShort(popup.activity, "分享出错");
                }
        } else
            ShareHelper.getInstance(popup.activity).shareWebPage(popup.activity, "邀请", popup.activity.shareBean.getShareUrl(), new QqWebPageShareListener(this));

        popup.activity.sharePopup.getPopupWindow().dismiss();
    }
}
