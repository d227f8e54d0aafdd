/*
 * Connects a BankCardView to a BankCardModel. The view calls bindCard, the model validates the
 * form and sends the request, and a BankCardResultAdapter wrapping this presenter turns the
 * outcome into calls on the view.
 */
package app.ui.flow.bankcard;

import android.content.Context;

/**
 * The Presenter of bind bank card which has completed all logic for it.
 */
public class BankCardPresenter {

    /** The interface for bind bank card view */
    public BankCardView view;
    /** The interface for bind bank card from model */
    public BankCardBinder binder;

    /**
     * The model is always created here, so the binder can only be replaced afterwards by assigning
     * the public field.
     */
    public BankCardPresenter(BankCardView view) {
        this.view = view;
        this.binder = new BankCardModel();
    }

    /**
     * Send request data to bind bank card.
     *
     * @param context The context for current view
     * @param showLoading Whether to show loading
     * @param username The name user input
     * @param cellphone The cellphone user input
     * @param bankCard The bank card number user input
     * @param userIdCard The user idCard
     */
    public void bindCard(Context context, boolean showLoading, String username, String cellphone,
                         String bankCard, String userIdCard) {
        // A new adapter is made for every request, and it reads the view through this presenter
        // when the reply arrives.
        binder.bindCard(context, showLoading, username, cellphone, bankCard, userIdCard, new BankCardResultAdapter(this));
    }
}
