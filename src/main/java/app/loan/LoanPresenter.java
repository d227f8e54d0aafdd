/*
 * Starts a loan-list load on the LoanModelImpl built in the constructor. It passes a fresh
 * LoanListenerImpl on each call, which writes the results back to this presenter's view.
 */
package app.loan;

import android.content.Context;

public class LoanPresenter {

    public LoanView view;
    public LoanModel model;

    public LoanPresenter(LoanView view) {
        this.view = view;
        model = new LoanModelImpl();
    }

    public void loadLoanList(Context context, boolean showLoading, String source, String relationId) {
        model.fetchLoans(context, showLoading, source, relationId, new LoanListenerImpl(this));
    }
}
