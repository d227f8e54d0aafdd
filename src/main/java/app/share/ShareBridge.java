package app.share;

import com.jalvino.udaiandroid.bean.ShareBean;

/**
 * Forwards both results to manager.view, read at callback time, so a replaced view
 * receives them.
 */
public class ShareBridge implements ShareCallback {

    public final ShareManager manager;

    public ShareBridge(ShareManager manager) {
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
