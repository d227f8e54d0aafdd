/*
 * Receives the outcome of a bank card list request: the parsed cards, or an error through the
 * onError it inherits.
 */
package app.bankcard;

import com.jalvino.udaiandroid.bean.BankCardBean;

import java.util.List;

import app.ui.base.BaseCallback;

public interface BankCardCallback extends BaseCallback {
    void onBankCardsLoaded(List<BankCardBean> beans);
}
