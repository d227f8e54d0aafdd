/*
 * Passes the model's bank card results to the presenter's view: the card list goes to
 * showBankCards and errors go to showError. It reads presenter.view when a result arrives, so if
 * the presenter's view is replaced in between, the newer view gets the result.
 */
package app.bankcard;

import com.jalvino.udaiandroid.bean.BankCardBean;

import java.util.List;

public class BankCardModelCallback implements BankCardCallback {

    public final BankCardPresenter presenter;

    public BankCardModelCallback(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMessage) {
        presenter.view.showError(errorMessage);
    }

    @Override
    public void onBankCardsLoaded(List<BankCardBean> beans) {
        presenter.view.showBankCards(beans);
    }
}
