/*
 * Adapts ApiSubscriber's result hooks to a RealNameCallback. A failure forwards its message to
 * onError, and success calls onSuccess without passing on the server's message.
 */
package app.login;

import app.network.ApiSubscriber;
import com.jalvino.udaiandroid.bean.BaseBean;

public class RealNameObserver extends ApiSubscriber<BaseBean> {

    public final RealNameModelImpl model;
    public final RealNameCallback callback;

    public RealNameObserver(RealNameModelImpl model, RealNameCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(String errorMsg) {
        callback.onError(errorMsg);
    }

    @Override
    public void onSuccess(String msg) {
        callback.onSuccess();
    }
}
