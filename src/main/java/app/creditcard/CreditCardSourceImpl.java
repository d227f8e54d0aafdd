/*
 * Fetches the card list from ApiClient. The request runs on the RxJava io scheduler, and the
 * result is delivered on the Android main thread to a CreditCardSubscriber, which decodes it for
 * the listener.
 */
package app.creditcard;

import android.content.Context;

import app.api.ApiClient;

public class CreditCardSourceImpl implements CreditCardSource {
	
	@Override
	public void loadCards(Context context, boolean loading, String cardType, String loanStatus, CreditCardCallback listener) {
		ApiClient.getInstance().getCreditCardList(cardType, loanStatus)
		.subscribeOn(io.reactivex.schedulers.Schedulers.io())
		.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
		.subscribe(new CreditCardSubscriber(this, context, loading, listener));
	}
}
