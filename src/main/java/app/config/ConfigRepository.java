/*
 * Implements ConfigSource on top of ApiClient. Each method starts one API call, runs it on
 * RxJava's io scheduler and delivers its events on the Android main thread. A subscriber then
 * parses the response and calls the caller's callback.
 */
package app.config;

import app.api.ApiClient;
import app.ui.flow.SuccessCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfigRepository implements ConfigSource {

    @Override
    public void loadConfigs(ConfigListListener callback) {
        // subscribeOn keeps the network work off the calling thread. observeOn makes the
        // subscriber, and so the view, run on the main thread.
        ApiClient.getInstance().getConfig()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new ConfigSubscriber(this, callback));
    }

    @Override
    public void loadPackage(PackageListener callback) {
        ApiClient.getInstance().getPackageInfo()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new PackageSubscriber(this, callback));
    }

    @Override
    public void loadResult(String json, SuccessCallback callback) {
        // The JSON string is sent exactly as given, and ResultSubscriber ignores the reply body.
        ApiClient.getInstance().reportDevice(json)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new ResultSubscriber(this, callback));
    }
}
