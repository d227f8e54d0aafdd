/*
 * Handles the send-code response by ignoring its body. It only signals success, or it passes the
 * failure text to the callback. It is built with no context or loading flag.
 */
package app.login;

import com.jalvino.udaiandroid.bean.BaseBean;

import app.network.ApiSubscriber;
import app.ui.flow.SuccessCallback;

public class CodeSendSubscriber extends ApiSubscriber<BaseBean> {

    public final LoginModelImpl model;
    public final SuccessCallback callback;

    public CodeSendSubscriber(LoginModelImpl model, SuccessCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        callback.onSuccess();
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onError(errorMessage);
    }
}
