/*
 * Forwards bind-card outcomes to the presenter's view. It reads presenter.view at call time, so
 * the view must still be set when the response comes back.
 */
package app.ui.flow.bankcard;

/**
 * The adapter for bind bank card which the callback is BankCardCallback.
 */
public class BankCardResultAdapter implements BankCardCallback {

    /** The presenter for bind bank card view to call */
    public final BankCardPresenter presenter;

    public BankCardResultAdapter(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the error message of the http request.
     *
     * @param errorMsg The message to show
     */
    @Override
    public void onError(String errorMsg) {
        presenter.view.showError(errorMsg);
    }

    /**
     * Bind bank card successfully.
     */
    @Override
    public void onBindSuccess() {
        // Success only tells the view to finish, and no result data is passed on.
        presenter.view.finishBind();
    }
}
