/*
 * Bridges the verify-code request's SuccessCallback to the login screen, reaching the screen
 * through the presenter's public view field.
 */
package app.ui.flow.login;

import app.ui.flow.SuccessCallback;

/**
 * The adapter for login which the callback is SuccessCallback.
 */
public class CodeSendAdapter implements SuccessCallback {

    /** The presenter for login view to call */
    public final LoginPresenter presenter;

    public CodeSendAdapter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the error message of the http request.
     *
     * @param errorMsg The message to show
     */
    @Override
    public void onError(String errorMsg) {
        // Reads the view straight from the presenter, so that field must be set by the time the
        // request result arrives.
        presenter.view.showError(errorMsg);
    }

    /**
     * Verify code sent successfully.
     */
    @Override
    public void onSuccess() {
        presenter.view.showCodeSent();
    }
}
