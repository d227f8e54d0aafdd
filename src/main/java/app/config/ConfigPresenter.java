/*
 * Starts the three config requests. Each one wraps this presenter in a new callback that later
 * forwards the result to the view, so none of these methods return anything.
 */
package app.config;

public class ConfigPresenter {

    public PackageView view;
    public ConfigSource source;

    public ConfigPresenter(PackageView view) {
        this.view = view;
        source = new ConfigRepository();
    }

    public void loadPackage() {
        source.loadPackage(new PackageCallback(this));
    }

    public void loadConfigList() {
        source.loadConfigs(new ConfigListCallback(this));
    }

    public void loadResult(String data) {
        source.loadResult(data, new ResultCallback(this));
    }
}
