/*
 * Each fetch calls the ApiClient singleton, runs the request on the io scheduler, and delivers it
 * on the Android main thread to an observer. That observer parses the body and forwards the result
 * or the error to the callback.
 */
package app.share;

import android.content.Context;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareServiceImpl implements ShareService {

    @Override
    public void fetchShareContent(Context context, boolean isLoading, String productId, ShareCallback callback) {
        // Credit card share info for productId, handled by ShareContentObserver.
        ApiClient.getInstance().getShareCreditCardInfo(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareContentObserver(this, context, isLoading, callback));
    }

    @Override
    public void fetchShareUrl(Context context, boolean isLoading, String loanId, ShareCallback callback) {
        // Loan share info for loanId, handled by ShareUrlObserver.
        ApiClient.getInstance().getShareLoanInfo(loanId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareUrlObserver(this, context, isLoading, callback));
    }

    @Override
    public void fetchDefaultShare(Context context, boolean isLoading, ShareCallback callback) {
        // App-wide share info with no id, handled by ShareDefaultObserver.
        ApiClient.getInstance().getShareAppInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareDefaultObserver(this, context, isLoading, callback));
    }
}
