/*
 * Receives the version reply as an ApiSubscriber and parses its success string into a VersionBean
 * with Gson before calling the callback. Failures pass their message on through onError.
 */
package app.ui.flow.version;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.VersionBean;

import app.network.ApiSubscriber;

/**
 * Subscriber to load the latest version of app.
 */
public class VersionSubscriber extends ApiSubscriber<BaseBean> {

    /** The interface instance to load version */
    public final VersionModel model;
    /** The callback result when done */
    public final VersionCallback callback;

    public VersionSubscriber(VersionModel model, VersionCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }

    @Override
    public void onSuccess(String result) {
        // A null or empty result calls neither callback method, so the view gets no version and no
        // error.
        if (!TextUtils.isEmpty(result)) {
            VersionBean version = new Gson().fromJson(result, VersionBean.class);
            callback.onVersion(version);
        }
    }
}
