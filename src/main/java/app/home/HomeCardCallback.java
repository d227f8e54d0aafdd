/*
 * Callback interface that receives the CreditCardBean list loaded for the home page.
 */
package app.home;

import com.jalvino.udaiandroid.bean.CreditCardBean;

import app.ui.base.BaseCallback;

import java.util.List;

/**
 * Callback for the home page card list; errors arrive through onError.
 */
public interface HomeCardCallback extends BaseCallback {
	void showCreditCards(List<CreditCardBean> cards);
}
