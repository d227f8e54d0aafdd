/*
 * Turns QQ share outcomes into short toasts: success, cancel, or error. The UiError details and
 * the completion object are not used.
 */
package app.share;

import app.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QqShareListener implements IUiListener {

    public final QqClickListener listener;

    public QqShareListener(QqClickListener listener) {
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
        ToastUtils.showShort(listener.popup.activity, "分享出错");
    }
}
