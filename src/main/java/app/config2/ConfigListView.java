package app.config2;

import com.jalvino.udaiandroid.bean.ConfigBean;

import java.util.List;

import app.client.core.ui.base.BaseCallback;

/**
 * Callback for the config list; failures arrive through onFailure.
 */
public interface ConfigListView extends BaseCallback {
    void showConfigList(List<ConfigBean> beans);
}
