/*
 * Relays the package request's outcome to the presenter's current view. Error text goes to
 * showError, and the parsed bean goes to showPackage.
 */
package app.config;

import com.jalvino.udaiandroid.bean.PackageBean;

public class PackageCallback implements PackageListener {

    public final ConfigPresenter presenter;

    public PackageCallback(ConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void showPackage(PackageBean bean) {
        presenter.view.showPackage(bean);
    }
}
