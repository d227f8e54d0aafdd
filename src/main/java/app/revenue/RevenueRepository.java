/*
 * Implements RevenueSource with ApiClient. Each fetch starts one request on the io scheduler and
 * observes it on the Android main thread. The response then goes to a subscriber that parses it
 * and calls the given listener.
 */
package app.revenue;

import android.content.Context;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RevenueRepository implements RevenueSource {

    @Override
    public void fetchBalance(Context context, boolean isShowProgress, BalanceListener callback) {
        // Only the balance subscriber receives the context and progress flag.
        ApiClient.getInstance().getAccount()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BalanceSubscriber(this, context, isShowProgress, callback));
    }

    @Override
    public void fetchIncome(String startDate, String endDate, String pattern, IncomeListListener callback) {
        // The three strings go to getAccountList exactly as given. This layer neither checks nor
        // formats the dates or the pattern.
        ApiClient.getInstance().getAccountList(startDate, endDate, pattern)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new IncomeListSubscriber(this, callback));
    }

    @Override
    public void fetchIncomeSummary(String startDate, String endDate, IncomeSummaryListener callback) {
        ApiClient.getInstance().getCashList(startDate, endDate)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new IncomeSummarySubscriber(this, callback));
    }
}
