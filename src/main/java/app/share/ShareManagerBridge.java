/*
 * Callback for fetchShareUrl: it forwards data and errors to whatever view the manager holds when
 * the result arrives.
 */
package app.share;

import com.jalvino.udaiandroid.bean.ShareBean;

public class ShareManagerBridge implements ShareCallback {

    public final ShareManager manager;

    public ShareManagerBridge(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShareData(ShareBean shareBean) {
        manager.view.showShareData(shareBean);
    }

    @Override
    public void onError(String message) {
        manager.view.showError(message);
    }
}
