/*
 * Declares three login operations: sending a verification code, logging in by union id, and
 * logging in with phone and code.
 */
package app.login;

import app.ui.flow.SuccessCallback;

public interface LoginModel {

    void sendVerifyCode(String account, SuccessCallback callback);

    void loginByWx(String unionid, LoginCallback callback);

    void login(String account, String code, String recommender, LoginCallback callback);
}
