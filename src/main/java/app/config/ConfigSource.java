/*
 * Contract for the config data calls. Results come back only through the given callbacks.
 */
package app.config;

import app.ui.flow.SuccessCallback;

public interface ConfigSource {
    void loadConfigs(ConfigListListener callback);

    void loadPackage(PackageListener callback);

    void loadResult(String json, SuccessCallback callback);
}
