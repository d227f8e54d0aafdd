package app.home;

import com.jalvino.udaiandroid.bean.BalanceBean;

import app.revenue.BalanceView;

/**
 * Forwards balance results and errors to the home presenter's current view.
 */
public class BalanceListener implements BalanceView {

    public final HomePresenter presenter;

    public BalanceListener(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void onError(String emsg) {
        this.presenter.view.showError(emsg);
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        this.presenter.view.showBalance(balanceBean);
    }
}
