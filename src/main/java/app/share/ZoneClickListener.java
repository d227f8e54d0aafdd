/*
 * Handles the Qzone tap: in image mode it saves the loaded bitmap and shares the saved result as a
 * local image, and otherwise it shares a news item built from the selected poster's image URL and
 * the share URL. Outcomes are reported by ZoneShareListener or ZoneNewsShareListener, and the
 * popup closes in every case.
 */
package app.share;

import android.view.View;

import app.util.ShareHelper;
import app.util.ToastUtils;

import java.io.IOException;

public class ZoneClickListener implements View.OnClickListener {

    public final SharePopup popup;

    public ZoneClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // shareType 0 selects the image path; in the other path selectedPoster and shareBean must
        // both be non-null.
        if (popup.activity.shareType == 0) {
            if (popup.activity.shareBitmap != null)
                try {
                    // saveBitmap writes the bitmap out first and can throw IOException, which is
                    // caught below.
                    ShareHelper.getInstance(popup.activity).shareLocalImage(popup.activity,
                            popup.activity.saveBitmap(popup.activity.shareBitmap),
                            new ZoneShareListener(this));
                } catch (IOException e) {
                    // A failed save starts no share: the user is told, and the popup still closes.
                    e.printStackTrace();
                    ToastUtils.showShort(popup.activity, "分享出错");
                }
        } else
            ShareHelper.getInstance(popup.activity).shareNews(popup.activity,
                    popup.activity.selectedPoster.getImgurl(),
                    popup.activity.shareBean.getShareUrl(),
                    popup.activity.shareBean.getShareUrl(),
                    new ZoneNewsShareListener(this));

        // Closes the popup whichever branch ran, even after a failed save.
        popup.activity.sharePopup.getPopupWindow().dismiss();
    }
}
