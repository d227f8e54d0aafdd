/*
 * Relays the result of a verification-code request to the login view. Success shows the code-sent
 * state. Errors go to showError, including the local validation messages from LoginModelImpl.
 */
package app.login;

import app.ui.flow.SuccessCallback;

public class CodeSendListener implements SuccessCallback {

    public final LoginPresenter presenter;

    public CodeSendListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMessage) {
        presenter.view.showError(errorMessage);
    }

    @Override
    public void onSuccess() {
        presenter.view.showCodeSent();
    }
}
