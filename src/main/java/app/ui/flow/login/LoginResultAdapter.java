/*
 * Adapts LoginCallback results to the login view. A LoginBean goes to showLogin and an error
 * message goes to showError, both through presenter.view as it stands when the reply arrives.
 */
package app.ui.flow.login;

import com.jalvino.udaiandroid.bean.LoginBean;

import app.login.LoginCallback;

/**
 * The adapter for login which the callback is LoginCallback.
 */
public class LoginResultAdapter implements LoginCallback {

    /** The presenter for login view to call */
    public final LoginPresenter presenter;

    public LoginResultAdapter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Showing the data of the result when login or register.
     *
     * @param data The login result bean which will be displayed
     */
    @Override
    public void onLoginResult(LoginBean data) {
        // The bean is passed on unchanged, and any handling of its contents is left to the view.
        presenter.view.showLogin(data);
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
}
