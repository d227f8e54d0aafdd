/*
 * Implements SortSource by calling ApiClient's category loan list endpoint with the three filters.
 * It subscribes on the IO scheduler and observes on the main thread, so SortSubscriber's callbacks
 * and the loading dialog run on the UI thread.
 */
package app.sort;

import android.content.Context;

import app.api.ApiClient;
import app.scan.ScanCallback;

public class SortRepository implements SortSource {

    @Override
    public void requestScan(Context context, boolean isShowProgress, String class_flag, String company, String location, ScanCallback callback) {
        // Each call builds a new subscriber, so overlapping requests keep separate callbacks and
        // progress settings.
        ApiClient.getInstance().getCategoryLoanList(class_flag, company, location)
                 .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                 .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                 .subscribe(new SortSubscriber(this, context, isShowProgress, callback));
    }
}
