/*
 * Receives the reply to a WeChat login request. The data JSON of a successful reply is turned into
 * a LoginBean with Gson and passed to the callback, and every failure message goes to onError. The
 * constructor leads to ApiSubscriber's no-argument constructor, so no loading dialog is shown.
 */
package app.login;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.LoginBean;

import app.network.ApiSubscriber;

public class WxLoginSubscriber extends ApiSubscriber<BaseBean> {

    public final LoginModelImpl model;
    public final LoginCallback listener;

    public WxLoginSubscriber(LoginModelImpl model, LoginCallback listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Parsed without an empty check, unlike phone login; Gson returns null for empty input, and
     * that null is forwarded.
     */
    @Override
    public void onSuccess(String data) {
        Gson gson = new Gson();
        LoginBean loginBean = gson.fromJson(data, LoginBean.class);
        listener.onLoginResult(loginBean);
    }

    @Override
    public void onFailure(String errorMessage) {
        listener.onError(errorMessage);
    }
}
