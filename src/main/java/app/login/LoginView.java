/*
 * Login screen contract, with separate result methods for union-id and phone login and a signal
 * that a code was sent.
 */
package app.login;

import com.jalvino.udaiandroid.bean.LoginBean;

import app.ui.base.BaseView;

public interface LoginView extends BaseView {

    void showWxLoginResult(LoginBean loginBean);

    void showPhoneLoginResult(LoginBean loginBean);

    void showCodeSent();
}
