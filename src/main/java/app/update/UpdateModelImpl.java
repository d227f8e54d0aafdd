/*
 * Issues the ApiClient requests behind UpdateModel, subscribing on the RxJava io scheduler and
 * observing on the Android main thread so callbacks can touch views. Each call wraps the caller's
 * SuccessCallback in an observer: SubmitObserver for operations and UmengTokenObserver for the
 * token.
 */
package app.update;

import app.api.ApiClient;
import app.ui.flow.SuccessCallback;

public class UpdateModelImpl implements UpdateModel {

    @Override
    public void submitInfo(boolean isOnTime, String doType, String doKey, String doValue, SuccessCallback callback) {
        ApiClient.getInstance()
                .addOperation(isOnTime, doType, doKey, doValue)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SubmitObserver(this, callback));
    }

    @Override
    public void setUmengToken(String token, SuccessCallback callback) {
        ApiClient.getInstance()
                .setUmengToken(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UmengTokenObserver(this, callback));
    }
}
