/*
 * Bridges the balance request to the home screen by holding the HomePresenter and passing each
 * result or error straight to that presenter's view.
 */
package app.home;

import com.jalvino.udaiandroid.bean.BalanceBean;

import app.revenue.BalanceListener;

/**
 * Forwards balance results and errors to the home presenter's current view.
 */
public class HomeBalanceListener implements BalanceListener {

    public final HomePresenter presenter;

    public HomeBalanceListener(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public void onError(String emsg) {
        // presenter.view is read when the call happens, so the message goes to whichever view the
        // presenter holds at that moment.
        this.presenter.view.showError(emsg);
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        this.presenter.view.showBalance(balanceBean);
    }
}
