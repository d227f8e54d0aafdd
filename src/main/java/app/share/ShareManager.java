/*
 * Links a ShareView to the share service. Each fetch method passes its arguments through, and
 * every result or error reaches the view's showShareData or showError.
 */
package app.share;

import android.content.Context;

/**
 * Each fetch hands the service a fresh callback that reports back to view.
 */
public class ShareManager {

    /**
     * Public and mutable; the bridges read it when a result arrives, not when the fetch starts.
     */
    public ShareView view;
    public ShareService service;

    public ShareManager(ShareView view) {
        this.view = view;

        // Always starts as ShareServiceImpl, though the public field can be reassigned.
        service = new ShareServiceImpl();
    }

    public void fetchShareUrl(Context context, boolean isLoading, String loanId) {
        service.fetchShareUrl(context, isLoading, loanId, new ShareManagerBridge(this));
    }

    /**
     * loanId is passed in the service's productId slot.
     */
    public void fetchShareContent(Context context, boolean isLoading, String loanId) {
        service.fetchShareContent(context, isLoading, loanId, new ShareManagerBridgeAlt(this));
    }

    public void fetchDefaultShare(Context context, boolean isLoading) {
        service.fetchDefaultShare(context, isLoading, new ShareBridge(this));
    }
}
