/*
 * Screen contract for showing a loaded loan list, on top of BaseView.
 */
package app.loan;

import com.jalvino.udaiandroid.bean.LoanBean;

import java.util.List;

import app.ui.base.BaseView;

public interface LoanView extends BaseView {

    void showLoans(List<LoanBean> loanBeans);
}
