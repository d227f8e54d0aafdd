/*
 * View for the card list: besides BaseView's calls, it receives the loaded cards.
 */
package app.creditcard;

import com.jalvino.udaiandroid.bean.CreditCardBean;

import app.ui.base.BaseView;

import java.util.List;

public interface CreditCardView extends BaseView {
	void showCreditCards(List<CreditCardBean> cards);
}
