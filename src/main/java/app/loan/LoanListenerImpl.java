/*
 * Forwards the outcome of a loan fetch to the presenter's view: the parsed list goes to showLoans
 * and any error text goes to showError.
 */
package app.loan;

import com.jalvino.udaiandroid.bean.LoanBean;

import java.util.List;

public class LoanListenerImpl implements LoanListener {

    public final LoanPresenter presenter;

    public LoanListenerImpl(LoanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoansLoaded(List<LoanBean> loanBeans) {
        // The view is read from the presenter when the callback fires, not when the listener is
        // built.
        presenter.view.showLoans(loanBeans);
    }

    @Override
    public void onError(String errorMessage) {
        presenter.view.showError(errorMessage);
    }
}
