/*
 * Parses a successful package response into a single PackageBean with Gson and passes it on. On
 * failure it passes the message to the listener's onError.
 */
package app.config;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.PackageBean;

import app.network.ApiSubscriber;

public class PackageSubscriber extends ApiSubscriber<BaseBean> {

    public final ConfigRepository repository;
    public final PackageListener callback;

    public PackageSubscriber(ConfigRepository repository, PackageListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String json) {
        // The body is parsed without the emptiness check that the revenue subscribers make.
        // Whatever Gson returns goes straight to showPackage.
        PackageBean bean = new Gson().fromJson(json, PackageBean.class);
        callback.showPackage(bean);
    }
}
