/*
 * Sends an operation record through UpdateModelImpl with an EmptyCallback, which ignores the
 * result, so the view is never told the outcome.
 */
package app.update;

import app.ui.base.BaseView;

public class SubmitPresenter {

    public BaseView view;
    public UpdateModel model;

    public SubmitPresenter(BaseView view) {
        this.view = view;
        this.model = new UpdateModelImpl();
    }

    public void submit(boolean isOnTime, String doType, String doKey, String doValue) {
        model.submitInfo(isOnTime, doType, doKey, doValue, new EmptyCallback(this));
    }
}
