package app.share;

import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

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
        // Type 0 shares saveBitmap's result; any other type shares the bean's URL as a web page.
        if (ShareActivity.getShareType(popup.activity) == 0) {
            if (ShareActivity.getShareBitmap(popup.activity) != null)
                try {
                    ShareHelper.getInstance(popup.activity).shareImage(popup.activity, popup.activity.saveBitmap(ShareActivity.getShareBitmap(popup.activity)), new QqShareListener(this));
                } catch (IOException e) {
                    // A failed save starts no share: the user is told, and the popup still closes.
                    e.printStackTrace();
                    ToastUtils.showShort(popup.activity, "分享出错");
                }
        } else
            ShareHelper.getInstance(popup.activity).shareWebPage(popup.activity, "邀请", ShareActivity.getShareBean(popup.activity).getShareUrl(), new QqWebPageShareListener(this));

        ShareActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
