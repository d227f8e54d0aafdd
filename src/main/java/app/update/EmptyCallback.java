/*
 * Callback that discards both outcomes of a submitInfo call, so submissions made through
 * SubmitPresenter give the view no feedback.
 */
package app.update;

import app.ui.flow.SuccessCallback;

public class EmptyCallback implements SuccessCallback {

    public final SubmitPresenter presenter;

    public EmptyCallback(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onSuccess() {
    }
}
