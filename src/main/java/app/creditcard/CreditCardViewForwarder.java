/*
 * Callback that forwards load results and errors to the presenter's view. It reads presenter.view
 * at call time, so reassigning that field redirects every later result.
 */
package app.creditcard;

import com.jalvino.udaiandroid.bean.CreditCardBean;

import java.util.List;

public class CreditCardViewForwarder implements CreditCardCallback {
	public final CreditCardPresenter presenter;
	
	public CreditCardViewForwarder(CreditCardPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void onError(String msg) {
		presenter.view.showError(msg);
	}
	
	@Override
	public void showCreditCards(List<CreditCardBean> cards) {
		presenter.view.showCreditCards(cards);
	}
}
