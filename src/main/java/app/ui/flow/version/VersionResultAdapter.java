/*
 * Forwards version-check results to presenter.view. The parsed VersionBean goes to showVersion and
 * error text goes to showError, using the view the presenter holds when the reply arrives.
 */
package app.ui.flow.version;

import com.jalvino.udaiandroid.bean.VersionBean;

/**
 * The adapter for version check'callback result.
 */
public class VersionResultAdapter implements VersionCallback {

    /** The presenter for version check view to call */
    public final VersionPresenter presenter;

    public VersionResultAdapter(VersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVersion(VersionBean version) {
        presenter.view.showVersion(version);
    }

    @Override
    public void onError(String errorMsg) {
        presenter.view.showError(errorMsg);
    }
}
