/*
 * Routes the login screen's three actions to a LoginModelImpl, each with a listener that sends
 * results back to the view. Phone login always sends an empty recommender.
 */
package app.login;

public class LoginPresenter {

    public LoginView view;
    public LoginModel model;

    public LoginPresenter(LoginView view) {
        this.view = view;
        model = new LoginModelImpl();
    }

    public void loginByWx(String unionid) {
        model.loginByWx(unionid, new WxLoginForwarder(this));
    }

    public void requestVerifyCode(String account) {
        model.sendVerifyCode(account, new CodeSendListener(this));
    }

    public void login(String account, String code) {
        model.login(account, code, "", new LoginSuccessForwarder(this));
    }
}
