package app.ui.flow.login;

import com.jalvino.udaiandroid.bean.LoginBean;

import app.ui.base.BaseView;

/**
 * The view to control view of login and register.
 */
public interface LoginView extends BaseView {

    /**
     * Verify code sent successfully.
     */
    void showCodeSent();

    /**
     * Login or register successfully.
     *
     * @param data The bean for login result
     */
    void showLogin(LoginBean data);
}
