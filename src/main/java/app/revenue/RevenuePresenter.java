/*
 * Starts the revenue screen's requests: user info through UserInfoSource, and balance and income
 * data through RevenueSource. Each request gets a new callback that later forwards its result to
 * the view.
 */
package app.revenue;

import android.content.Context;

import app.ui.flow.user.UserInfoRepository;
import app.ui.flow.user.UserInfoSource;

public class RevenuePresenter {

    /**
     * Callbacks read this field when a result arrives. So the view set at that moment, not the one
     * set at request time, is the one that gets updated.
     */
    public RevenueView view;
    public RevenueSource source;
    public UserInfoSource userRepository;

    public RevenuePresenter(RevenueView view) {
        this.view = view;
        source = new RevenueRepository();
        userRepository = new UserInfoRepository();
    }

    /**
     * Only the user-info and balance calls take a Context and the progress flag. The income calls
     * pass neither.
     */
    public void loadUserInfo(Context context, boolean isShowProgress) {
        userRepository.fetchUserInfo(context, isShowProgress, new UserInfoCallback(this));
    }

    public void loadBalance(Context context, boolean isShowProgress) {
        source.fetchBalance(context, isShowProgress, new BalanceCallback(this));
    }

    public void loadIncome(String startDate, String endDate, String pattern) {
        source.fetchIncome(startDate, endDate, pattern, new IncomeListCallback(this));
    }

    public void loadIncomeSummary(String startDate, String endDate) {
        source.fetchIncomeSummary(startDate, endDate, new IncomeSummaryCallback(this));
    }
}
