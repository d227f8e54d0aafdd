/*
 * Reports the outcome of the device-report call without reading the response body, so any
 * successful response counts as success.
 */
package app.config;

import com.jalvino.udaiandroid.bean.BaseBean;

import app.network.ApiSubscriber;
import app.ui.flow.SuccessCallback;

public class ResultSubscriber extends ApiSubscriber<BaseBean> {

    public final ConfigRepository repository;
    public final SuccessCallback callback;

    public ResultSubscriber(ConfigRepository repository, SuccessCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String json) {
        // The json argument is ignored, so an empty or unexpected body still triggers onSuccess.
        callback.onSuccess();
    }
}
