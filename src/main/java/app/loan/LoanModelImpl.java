/*
 * Fetches the loan list from ApiClient with RxJava. The request runs on the io scheduler and the
 * result is observed on the Android main thread. There LoanSubscriber parses it and calls the
 * listener, so listeners may touch views directly.
 */
package app.loan;

import android.content.Context;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoanModelImpl implements LoanModel {

    @Override
    public void fetchLoans(Context context, boolean showLoading, String source, String relationId,
                           LoanListener listener) {
        ApiClient.getInstance()
                .getLoanList(source, relationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanSubscriber(this, context, showLoading, listener));
    }
}
