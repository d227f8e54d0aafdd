package app.update;

import app.ui.flow.SuccessCallback;

public interface UpdateModel {

    void submitInfo(boolean show, String contact, String region, String remark, SuccessCallback callback);
    void fetchVersion(String token, SuccessCallback callback);
}
