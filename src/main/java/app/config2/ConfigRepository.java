package app.config2;

import app.api.ApiClient;
import app.ui.flow.SuccessCallback;

/**
 * All three requests share the same scheduling chain and differ only in endpoint and subscriber.
 */
public class ConfigRepository implements ConfigSource {

    @Override
    public void loadConfigs(ConfigListView callback) {
        ApiClient.getInstance().getConfig()
                 .subscribeOn(e.a.m.b_2.b())
                 .observeOn(e.a.a.b.b_2.a())
                 .subscribe(new ConfigSubscriber(this, callback));
    }

    @Override
    public void loadPackage(PackageListView callback) {
        ApiClient.getInstance().getPackageInfo()
                 .subscribeOn(e.a.m.b_2.b())
                 .observeOn(e.a.a.b.b_2.a())
                 .subscribe(new PackageSubscriber(this, callback));
    }

    @Override
    public void loadResult(String json, SuccessCallback callback) {
        // The caller's JSON string is sent unchanged; this class neither builds nor checks it.
        ApiClient.getInstance().reportDevice(json)
                 .subscribeOn(e.a.m.b_2.b())
                 .observeOn(e.a.a.b.b_2.a())
                 .subscribe(new ResultSubscriber(this, callback));
    }
}
