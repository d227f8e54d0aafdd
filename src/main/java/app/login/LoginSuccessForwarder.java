/*
 * Connects phone login to the login view. Errors, including the local validation messages, are
 * sent to showError.
 */
package app.login;

import com.jalvino.udaiandroid.bean.LoginBean;

public class LoginSuccessForwarder implements LoginCallback {

    public final LoginPresenter presenter;

    public LoginSuccessForwarder(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Phone login results reach the view through showPhoneLoginResult.
     */
    @Override
    public void onLoginResult(LoginBean loginBean) {
        presenter.view.showPhoneLoginResult(loginBean);
    }

    @Override
    public void onError(String errorMessage) {
        presenter.view.showError(errorMessage);
    }
}
