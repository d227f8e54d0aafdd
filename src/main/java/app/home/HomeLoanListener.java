/*
 * Implements HomeLoanCallback by relaying to the view held by HomePresenter; presenter.view is
 * looked up again on every call.
 */
package app.home;

import com.jalvino.udaiandroid.bean.LoanBean;

import java.util.List;

/**
 * Forwards loan results and errors to the home presenter's view.
 */
public class HomeLoanListener implements HomeLoanCallback {
	public final HomePresenter presenter;
	
	public HomeLoanListener(HomePresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void onError(String emsg) {
		presenter.view.showError(emsg);
	}
	
	@Override
	public void showLoans(List<LoanBean> loans) {
		presenter.view.showLoans(loans);
	}
}
