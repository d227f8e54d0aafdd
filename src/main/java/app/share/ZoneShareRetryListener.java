package app.share;

import app.util.ToastUtils;

/**
 * Used for ZoneClickListener's news share; its toasts are identical to ZoneShareListener's.
 */
public class ZoneShareRetryListener implements d.g.d.b_2 {

    public final ZoneClickListener listener;

    public ZoneShareRetryListener(ZoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object o) {
        ToastUtils.showShort(listener.popup.activity, "分享成功");
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort(listener.popup.activity, "分享取消");
    }

    @Override
    public void a(d.g.d.d_2 error) {
        ToastUtils.showShort(listener.popup.activity, "分享出错");
    }
}
