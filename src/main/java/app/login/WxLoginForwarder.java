/*
 * Relays the outcome of a WeChat login request to LoginPresenter's view. A parsed LoginBean goes
 * to showWxLoginResult, and any error message goes to showError.
 */
package app.login;

import com.jalvino.udaiandroid.bean.LoginBean;

public class WxLoginForwarder implements LoginCallback {

    public final LoginPresenter presenter;

    public WxLoginForwarder(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * WeChat login results reach the view through showWxLoginResult.
     */
    @Override
    public void onLoginResult(LoginBean loginBean) {
        presenter.view.showWxLoginResult(loginBean);
    }

    @Override
    public void onError(String errorMessage) {
        presenter.view.showError(errorMessage);
    }
}
