/*
 * Screen-side contract for the bank card flow: show the loaded cards and confirm a withdrawal, in
 * addition to what BaseView supplies.
 */
package app.bankcard;

import com.jalvino.udaiandroid.bean.BankCardBean;

import java.util.List;

import app.ui.base.BaseView;

public interface BankCardView extends BaseView {
    void showBankCards(List<BankCardBean> beans);
    void showWithdrawSuccess();
}
