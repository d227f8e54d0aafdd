/*
 * Parses a successful phone-login response with Gson into a LoginBean for the callback, and passes
 * failure text to onError.
 */
package app.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.LoginBean;

import app.network.ApiSubscriber;

public class LoginSubscriber extends ApiSubscriber<BaseBean> {

    public final LoginModelImpl model;
    public final LoginCallback listener;

    public LoginSubscriber(LoginModelImpl model, LoginCallback listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data) {
        // An empty or null payload is dropped, so neither onLoginResult nor onError is called and
        // the view gets no answer.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            LoginBean loginResultBean = gson.fromJson(data, LoginBean.class);
            listener.onLoginResult(loginResultBean);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        listener.onError(errorMessage);
    }
}
