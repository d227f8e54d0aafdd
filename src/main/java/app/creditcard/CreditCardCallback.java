/*
 * Callback interface through which a credit card request hands back its CreditCardBean list in a
 * single call.
 */
package app.creditcard;

import com.jalvino.udaiandroid.bean.CreditCardBean;

import app.ui.base.BaseCallback;

import java.util.List;

/**
 * Callback for a card list load; errors arrive through onError inherited from BaseCallback.
 */
public interface CreditCardCallback extends BaseCallback {
	void showCreditCards(List<CreditCardBean> cards);
}
