package app.revenue;

import com.jalvino.udaiandroid.bean.BalanceBean;

import app.ui.base.BaseCallback;

/**
 * Callback for the account balance; failures arrive through onError.
 */
public interface BalanceListener extends BaseCallback {
    void showBalance(BalanceBean balanceBean);
}
