/*
 * Callback for a loan-list fetch, which adds a success path to the error path inherited from
 * BaseCallback.
 */
package app.loan;

import com.jalvino.udaiandroid.bean.LoanBean;

import java.util.List;

import app.ui.base.BaseCallback;

public interface LoanListener extends BaseCallback {

    void onLoansLoaded(List<LoanBean> loanBeans);
}
