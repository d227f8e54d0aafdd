/*
 * Receives the result of a share through the Tencent IUiListener interface. It shows a short toast
 * for success, cancel or error in the activity of the popup that started the share.
 */
package app.share;

import app.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Used for QqClickListener's web page share; its toasts match QqShareListener exactly.
 */
public class QqWebPageShareListener implements IUiListener {

    public final QqClickListener listener;

    public QqWebPageShareListener(QqClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(Object o) {
        ToastUtils.showShort(listener.popup.activity, "分享成功");
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort(listener.popup.activity, "分享取消");
    }

    @Override
    public void onError(UiError error) {
        // The UiError details are not shown; every error gives the same toast.
        ToastUtils.showShort(listener.popup.activity, "分享出错");
    }
}
