/*
 * Callback interface through which a request hands back one PackageBean to its caller.
 */
package app.config;

import com.jalvino.udaiandroid.bean.PackageBean;

import app.ui.base.BaseCallback;

/**
 * Callback for a single package; failures arrive through onError.
 */
public interface PackageListener extends BaseCallback {
    void showPackage(PackageBean bean);
}
