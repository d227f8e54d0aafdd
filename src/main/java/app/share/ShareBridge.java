package app.share;

import com.jalvino.udaiandroid.bean.ShareBean;

/**
 * Forwards both results to manager.presenter, read at callback time, so a replaced presenter
 * receives them.
 */
public class ShareBridge implements ShareCallback {

    public final ShareManager manager;

    public ShareBridge(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShareData(ShareBean shareBean) {
        manager.presenter.showShareData(shareBean);
    }

    @Override
    public void onError(String message) {
        manager.presenter.showError(message);
    }
}
