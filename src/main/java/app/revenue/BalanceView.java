package app.revenue;

import com.jalvino.udaiandroid.bean.BalanceBean;

import app.client.core.ui.base.BaseCallback;

/**
 * Callback for the account balance; failures arrive through onFailure.
 */
public interface BalanceView extends BaseCallback {
    void showBalance(BalanceBean balanceBean);
}
