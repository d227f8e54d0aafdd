/*
 * Starts a credit card list load and routes its outcome to the view. The presenter builds its own
 * CreditCardSourceImpl and hands it a CreditCardViewForwarder that wraps this presenter.
 */
package app.creditcard;

import android.content.Context;

public class CreditCardPresenter {
	public CreditCardView view;
	public CreditCardSource dataSource;
	
	public CreditCardPresenter(CreditCardView view) {
		this.view = view;
		dataSource = new CreditCardSourceImpl();
	}
	
	public void loadCards(Context context, boolean loading, String cardType, String loanStatus) {
		dataSource.loadCards(context, loading, cardType, loanStatus, new CreditCardViewForwarder(this));
	}
}
