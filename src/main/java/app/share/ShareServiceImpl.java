package app.share;

import android.content.Context;

import app.api.ApiClient;

/**
 * All three fetches follow one pattern: subscribeOn picks the thread for the request, observeOn
 * the thread for observer callbacks.
 */
public class ShareServiceImpl implements ShareService {

    @Override
    public void fetchShareContent(Context context, boolean isLoading, String productId, ShareCallback callback) {
        ApiClient.getInstance().getShareCreditCardInfo(productId)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new ShareContentObserver(this, context, isLoading, callback));
    }

    @Override
    public void fetchShareUrl(Context context, boolean isLoading, String loanId, ShareCallback callback) {
        // The loan id feeds getShareLoanInfo, answered through ShareUrlObserver.
        ApiClient.getInstance().getShareLoanInfo(loanId)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new ShareUrlObserver(this, context, isLoading, callback));
    }

    @Override
    public void fetchDefaultShare(Context context, boolean isLoading, ShareCallback callback) {
        ApiClient.getInstance().getShareAppInfo()
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new ShareDefaultObserver(this, context, isLoading, callback));
    }
}
