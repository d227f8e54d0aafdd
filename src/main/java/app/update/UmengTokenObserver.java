/*
 * Subscriber for the device-token upload that only forwards the outcome to a SuccessCallback. On
 * success the message text is dropped; on failure it is passed to onError.
 */
package app.update;

import app.network.ApiSubscriber;
import app.ui.flow.SuccessCallback;

import com.jalvino.udaiandroid.bean.BaseBean;

public class UmengTokenObserver extends ApiSubscriber<BaseBean> {

    public final UpdateModelImpl model;
    public final SuccessCallback callback;

    public UmengTokenObserver(UpdateModelImpl model, SuccessCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String message) {
        callback.onSuccess();
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
