package app.update;

import app.api.ApiClient;
import app.ui.flow.SuccessCallback;

public class UpdateModelImpl implements UpdateModel {

    @Override
    public void submitInfo(boolean show, String contact, String region, String remark, SuccessCallback callback) {
        ApiClient.getInstance()
                .addOperation(show, contact, region, remark)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new SubmitObserver(this, callback));
    }

    @Override
    public void fetchVersion(String token, SuccessCallback callback) {
        ApiClient.getInstance()
                .setUmengToken(token)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new VersionObserver(this, callback));
    }
}
