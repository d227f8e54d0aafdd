/*
 * Maps the result of the Umeng token upload to UpdateView: a failure goes to showError with its
 * message, and success calls showDone.
 */
package app.update;

import app.ui.flow.SuccessCallback;

public class UpdateCallback implements SuccessCallback {

    public final UpdatePresenter presenter;

    public UpdateCallback(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.showDone();
    }
}
