/*
 * Issues the two scan list requests through ApiClient on the io scheduler and observes them on the
 * main thread. loadScanList asks for the credit card view list and parses it with ScanSubscriber;
 * loadScanDetail asks for the loan view list and parses it with ScanDetailSubscriber. status and
 * page are passed through as given.
 */
package app.scan;

import android.content.Context;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanModelImpl implements ScanModel {
    @Override
    public void loadScanList(Context context, boolean isShowLoading, String status, String page, ScanCallback callback) {
        ApiClient.getInstance().getCreditCardViewList(status, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanSubscriber(this, context, isShowLoading, callback));
    }

    @Override
    public void loadScanDetail(Context context, boolean isShowLoading, String status, String page, ScanCallback callback) {
        ApiClient.getInstance().getLoanViewList(status, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanDetailSubscriber(this, context, isShowLoading, callback));
    }
}
