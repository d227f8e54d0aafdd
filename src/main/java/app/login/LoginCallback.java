/*
 * Callback for a login attempt: it delivers a parsed LoginBean on success, and it inherits the
 * error path.
 */
package app.login;

import com.jalvino.udaiandroid.bean.LoginBean;

import app.ui.base.BaseCallback;

public interface LoginCallback extends BaseCallback {

    void onLoginResult(LoginBean loginBean);
}
