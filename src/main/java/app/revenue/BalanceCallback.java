/*
 * Forwards the balance request's outcome to the revenue presenter's current view. The parsed
 * BalanceBean goes to showBalance, and an error message goes to showError.
 */
package app.revenue;

import com.jalvino.udaiandroid.bean.BalanceBean;

public class BalanceCallback implements BalanceListener {

    public final RevenuePresenter presenter;

    public BalanceCallback(RevenuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        presenter.view.showBalance(balanceBean);
    }
}
