/*
 * Checks the name, phone and ID card fields and reports only the first failure through the
 * callback. Valid input is sent to the server, and the reply reaches the same callback through a
 * RealNameObserver.
 */
package app.login;

import app.api.ApiClient;
import app.util.IdCardValidator;
import app.util.PhoneValidator;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNameModelImpl implements RealNameModel {

    @Override
    public void submit(String trueName, String phone, String idCard, RealNameCallback callback) {
        if (TextUtils.isEmpty(trueName)) {
            callback.onError("请输入真实姓名");
            return;
        }
        // Each emptiness check comes before its format check, so an empty phone gets the "enter"
        // message rather than the "incorrect" one.
        if (TextUtils.isEmpty(phone)) {
            callback.onError("请输入手机号码");
            return;
        }
        if (!PhoneValidator.isValid(phone)) {
            callback.onError("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            callback.onError("请输入身份证号码");
            return;
        }
        if (!IdCardValidator.isValid(idCard)) {
            callback.onError("请输入正确的身份证号码");
            return;
        }

        // The request runs on an I/O thread and is observed on the main thread, because the
        // callback touches the view.
        ApiClient.getInstance().addAuth(trueName, phone, idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RealNameObserver(this, callback));
    }
}
