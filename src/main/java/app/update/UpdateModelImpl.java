package app.update;

import app.api.ApiClient;
import app.ui.flow.SuccessCallback;

public class UpdateModelImpl implements UpdateModel {

    @Override
    public void submitInfo(boolean show, String contact, String region, String remark, SuccessCallback callback) {
        ApiClient.getInstance()
                .addOperation(show, contact, region, remark)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SubmitObserver(this, callback));
    }

    @Override
    public void fetchVersion(String token, SuccessCallback callback) {
        ApiClient.getInstance()
                .setUmengToken(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VersionObserver(this, callback));
    }
}
