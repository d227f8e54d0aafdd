/*
 * Contract for revenue data requests. Each method returns nothing and reports through its
 * listener, whose onError carries failures.
 */
package app.revenue;

import android.content.Context;

public interface RevenueSource {

    void fetchBalance(Context context, boolean isShowProgress, BalanceListener callback);

    void fetchIncome(String startDate, String endDate, String pattern, IncomeListListener callback);

    void fetchIncomeSummary(String startDate, String endDate, IncomeSummaryListener callback);
}
