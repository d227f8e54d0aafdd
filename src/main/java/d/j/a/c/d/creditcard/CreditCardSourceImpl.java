package d.j.a.c.d.creditcard;

import android.content.Context;

import app.api.ApiClient;

public class CreditCardSourceImpl implements CreditCardSource {
	
	@Override
	public void loadCards(Context context, boolean loading, String cardType, String loanStatus, CreditCardListView listener) {
		// Requests cards filtered by card type and loan status; results and errors arrive through
		// CreditCardSubscriber.
		ApiClient.getInstance().getCreditCardList(cardType, loanStatus)
		.subscribeOn(e.a.m.b_2.b())
		.observeOn(e.a.a.b.b_2.a())
		.subscribe(new CreditCardSubscriber(this, context, loading, listener));
	}
}
