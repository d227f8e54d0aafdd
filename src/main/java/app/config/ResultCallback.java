/*
 * Maps the report request's outcome onto the view. Success carries no data and calls showSuccess,
 * while a failure passes its message to showError.
 */
package app.config;

import app.ui.flow.SuccessCallback;

public class ResultCallback implements SuccessCallback {

    public final ConfigPresenter presenter;

    public ResultCallback(ConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess() {
        presenter.view.showSuccess();
    }
}
