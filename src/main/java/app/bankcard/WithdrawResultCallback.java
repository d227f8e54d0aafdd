/*
 * Sends the withdrawal outcome from the model to the presenter's view. Success goes to
 * showWithdrawSuccess, and errors, including the local amount check failures, go to showError.
 */
package app.bankcard;

import app.ui.flow.SuccessCallback;

public class WithdrawResultCallback implements SuccessCallback {
    public final BankCardPresenter presenter;

    public WithdrawResultCallback(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMessage) {
        presenter.view.showError(errorMessage);
    }

    @Override
    public void onSuccess() {
        presenter.view.showWithdrawSuccess();
    }
}
