package app.share;

import android.content.Context;

/**
 * Each fetch hands the service a fresh callback that reports back to presenter.
 */
public class ShareManager {

    public SharePresenter presenter;
    public ShareService service;

    public ShareManager(SharePresenter presenter) {
        this.presenter = presenter;

        service = new ShareServiceImpl();
    }

    public void fetchShareUrl(Context context, boolean isLoading, String loanId) {
        service.fetchShareUrl(context, isLoading, loanId, new ShareManagerBridge(this));
    }

    public void fetchShareContent(Context context, boolean isLoading, String loanId) {
        // loanId is passed on as the service's productId parameter.
        service.fetchShareContent(context, isLoading, loanId, new ShareManagerBridgeAlt(this));
    }

    public void fetchDefaultShare(Context context, boolean isLoading) {
        service.fetchDefaultShare(context, isLoading, new ShareBridge(this));
    }
}
