package app.share;

import com.jalvino.udaiandroid.bean.ShareBean;

/**
 * Callback for fetchShareContent; forwards to whatever view the manager holds at call time.
 */
public class ShareManagerBridgeAlt implements ShareCallback {

    public final ShareManager manager;

     public ShareManagerBridgeAlt(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShareData(ShareBean bean) {
        manager.view.showShareData(bean);
    }

    @Override
    public void onError(String message) {
        manager.view.showError(message);
    }
}
