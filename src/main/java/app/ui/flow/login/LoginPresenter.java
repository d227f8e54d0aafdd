/*
 * Drives login for a LoginView through a LoginModelImpl. One method asks for an SMS verify code
 * and the other logs in with that code, and each call wraps this presenter in a fresh adapter so
 * the model's reply reaches the view.
 */
package app.ui.flow.login;

import app.login.LoginModel;
import app.login.LoginModelImpl;

/**
 * The Presenter of login which has completed all logic for login.
 */
public class LoginPresenter {

    /** The interface for login view */
    public LoginView view;
    /** The interface for request data from login model */
    public LoginModel model;

    public LoginPresenter(LoginView view) {
        this.view = view;
        this.model = new LoginModelImpl();
    }

    /**
     * Send verify code to the cellphone.
     *
     * @param cellphone The cellphone user input
     */
    public void requestVerifyCode(String cellphone) {
        // CodeSendAdapter receives this presenter so that the send result can reach the view
        // through it.
        model.sendVerifyCode(cellphone, new CodeSendAdapter(this));
    }

    /**
     * 验证码方式登录
     *
     * @param cellphone The cellphone user input
     * @param smsCode The verify code user is required to input
     * @param loginSource The source of the login
     */
    public void login(String cellphone, String smsCode, String loginSource) {
        model.login(cellphone, smsCode, loginSource, new LoginResultAdapter(this));
    }
}
