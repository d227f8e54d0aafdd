package app.share;

import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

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
        // Type 0 needs a bitmap and shares it as a local image; other types share news, which also
        // reads the selected poster's image URL.
        if (ShareActivity.getShareType(popup.activity) == 0) {
            if (ShareActivity.getShareBitmap(popup.activity) != null)
                try {
                    ShareHelper.getInstance(popup.activity).shareLocalImage(popup.activity,
                            popup.activity.saveBitmap(ShareActivity.getShareBitmap(popup.activity)),
                            new ZoneShareListener(this));
                } catch (IOException e) {
                    // A failed save starts no share: the user is told, and the popup still closes.
                    e.printStackTrace();
                    ToastUtils.showShort(popup.activity, "分享出错");
                }
        } else
            ShareHelper.getInstance(popup.activity).shareNews(popup.activity,
                    ShareActivity.getSelectedPoster(popup.activity).getImgurl(),
                    ShareActivity.getShareBean(popup.activity).getShareUrl(),
                    ShareActivity.getShareBean(popup.activity).getShareUrl(),
                    new ZoneNewsShareListener(this));

        ShareActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
