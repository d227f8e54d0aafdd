package app.update;

import app.ui.base.BaseView;

public class SubmitPresenter {

    public BaseView view;
    public UpdateModel model;

    public SubmitPresenter(BaseView view) {
        this.view = view;
        this.model = new UpdateModelImpl();
    }

    public void submit(boolean show, String contact, String region, String remark) {
        model.submitInfo(show, contact, region, remark, new EmptyCallback(this));
    }
}
