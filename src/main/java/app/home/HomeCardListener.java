/*
 * Forwards first-page credit card results and errors from the home data source to the presenter's
 * current view.
 */
package app.home;

import com.jalvino.udaiandroid.bean.CreditCardBean;

import java.util.List;

public class HomeCardListener implements HomeCardCallback {
	public final HomePresenter presenter;
	
	public HomeCardListener(HomePresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void onError(String emsg) {
		presenter.view.showError(emsg);
	}
	
	@Override
	public void showCreditCards(List<CreditCardBean> cards) {
		presenter.view.showCreditCards(cards);
	}
}
