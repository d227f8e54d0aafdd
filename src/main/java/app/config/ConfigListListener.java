/*
 * Callback interface through which a config request hands back its list of ConfigBean entries.
 */
package app.config;

import com.jalvino.udaiandroid.bean.ConfigBean;

import java.util.List;

import app.ui.base.BaseCallback;

/**
 * Callback for the config list; failures arrive through onError.
 */
public interface ConfigListListener extends BaseCallback {
    void showConfigList(List<ConfigBean> beans);
}
