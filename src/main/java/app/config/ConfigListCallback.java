/*
 * Relays the outcome of the config-list request to the presenter's view. An error message goes to
 * showError, and the parsed list goes to showConfigs.
 */
package app.config;

import com.jalvino.udaiandroid.bean.ConfigBean;

import java.util.List;

public class ConfigListCallback implements ConfigListListener {

    public final ConfigPresenter presenter;

    public ConfigListCallback(ConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        // Reads presenter.view at delivery time, not when the request started.
        presenter.view.showError(msg);
    }

    @Override
    public void showConfigList(List<ConfigBean> beans) {
        presenter.view.showConfigs(beans);
    }
}
