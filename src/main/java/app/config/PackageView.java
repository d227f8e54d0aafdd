/*
 * View contract for the config screen. showSuccess carries no data, and showError, which the
 * callbacks use, comes from BaseView.
 */
package app.config;

import com.jalvino.udaiandroid.bean.ConfigBean;
import com.jalvino.udaiandroid.bean.PackageBean;

import java.util.List;

import app.ui.base.BaseView;

public interface PackageView extends BaseView {
    void showPackage(PackageBean packageBean);

    void showSuccess();

    void showConfigs(List<ConfigBean> configBeanList);
}
