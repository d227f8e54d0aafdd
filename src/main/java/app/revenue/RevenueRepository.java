package app.revenue;

import android.content.Context;

import app.api.ApiClient;

/**
 * Each method builds a fresh subscriber per call, so overlapping requests never share a callback.
 */
public class RevenueRepository implements RevenueSource {

    @Override
    public void fetchBalance(Context context, boolean isShowProgress, BalanceView callback) {
        ApiClient.getInstance().getAccount()
                 .subscribeOn(e.a.m.b_2.b())
                 .observeOn(e.a.a.b.b_2.a())
                 .subscribe(new BalanceSubscriber(this, context, isShowProgress, callback));
    }

    @Override
    public void fetchIncome(String startDate, String endDate, String pattern, IncomeListView callback) {
        // pattern is passed through untouched; the summary request takes no such argument.
        ApiClient.getInstance().getAccountList(startDate, endDate, pattern)
                 .subscribeOn(e.a.m.b_2.b())
                 .observeOn(e.a.a.b.b_2.a())
                 .subscribe(new IncomeListSubscriber(this, callback));
    }

    @Override
    public void fetchIncomeSummary(String startDate, String endDate, IncomeSummaryView callback) {
        // Only the date range is sent for the summary.
        ApiClient.getInstance().getCashList(startDate, endDate)
                 .subscribeOn(e.a.m.b_2.b())
                 .observeOn(e.a.a.b.b_2.a())
                 .subscribe(new IncomeSummarySubscriber(this, callback));
    }
}
