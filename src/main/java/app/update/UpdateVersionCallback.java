/*
 * Forwards the outcome of a version lookup started by UpdatePresenter.checkVersion to the view:
 * the VersionBean goes to showVersion, and any failure message goes to showError.
 */
package app.update;

import com.jalvino.udaiandroid.bean.VersionBean;

import app.ui.flow.version.VersionCallback;

public class UpdateVersionCallback implements VersionCallback {

    public final UpdatePresenter presenter;

    public UpdateVersionCallback(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVersion(VersionBean bean) {
        presenter.view.showVersion(bean);
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }
}
