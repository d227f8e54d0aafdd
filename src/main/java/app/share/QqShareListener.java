package app.share;

import app.util.ToastUtils;

/**
 * Toasts the outcome of QqClickListener's image share; the success payload is ignored.
 */
public class QqShareListener implements d.g.d.b_2 {

    public final QqClickListener listener;

    public QqShareListener(QqClickListener listener) {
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
