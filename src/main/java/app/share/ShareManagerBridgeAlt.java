package app.share;

import com.jalvino.udaiandroid.bean.ShareBean;

/**
 * Callback for fetchShareContent; forwards to whatever presenter the manager holds at call time.
 */
public class ShareManagerBridgeAlt implements ShareCallback {

    public final ShareManager manager;

     public ShareManagerBridgeAlt(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShareData(ShareBean bean) {
        manager.presenter.showShareData(bean);
    }

    @Override
    public void onError(String message) {
        manager.presenter.showError(message);
    }
}
