/*
 * Connects a BankCardView to BankCardModelImpl. Each call passes its arguments to the model
 * together with a new callback that sends the result back to this presenter's view.
 */
package app.bankcard;

import android.content.Context;

public class BankCardPresenter {
    public BankCardModel model;
    public BankCardView view;

    public BankCardPresenter(BankCardView view) {
        this.view = view;
        // The model is the network model created here. model and view are public and not final, so
        // callers can replace either after construction.
        this.model = new BankCardModelImpl();
    }

    public void loadBankCards(Context context, boolean isShowLoading) {
        model.loadBankCards(context, isShowLoading, new BankCardModelCallback(this));
    }

    public void withdraw(Context context, boolean isShowLoading, String amount, String cardNo, String bankName) {
        model.withdraw(context, isShowLoading, amount, cardNo, bankName, new WithdrawResultCallback(this));
    }
}
