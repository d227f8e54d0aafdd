package app.config2;

import com.jalvino.udaiandroid.bean.PackageBean;

import app.client.core.ui.base.BaseCallback;

/**
 * Callback for a single package; failures arrive through onFailure.
 */
public interface PackageListView extends BaseCallback {
    void showPackage(PackageBean bean);
}
