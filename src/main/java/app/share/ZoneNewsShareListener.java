/*
 * Receives the result of a share through the Tencent IUiListener interface. It shows a short toast
 * for success, cancel or error in the activity of the popup behind ZoneClickListener.
 */
package app.share;

import app.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Used for ZoneClickListener's news share; its toasts are identical to ZoneShareListener's.
 */
public class ZoneNewsShareListener implements IUiListener {

    public final ZoneClickListener listener;

    public ZoneNewsShareListener(ZoneClickListener listener) {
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
