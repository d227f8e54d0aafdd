/*
 * Contract for loading cards by card type and loan status, with results reported to the callback.
 */
package app.creditcard;

import android.content.Context;

public interface CreditCardSource {
	void loadCards(Context context, boolean loading, String cardType, String loanStatus, CreditCardCallback listener);
}
