/*
 * Runs the login requests against ApiClient, each on the io scheduler, with results observed on
 * the main thread. The phone-based calls check their input first. On a bad value they report a
 * fixed message through the callback's onError and send no request. The union-id login sends
 * whatever it receives. Each request is paired with its own subscriber, which parses the response
 * and calls back.
 */
package app.login;

import android.text.TextUtils;

import app.api.ApiClient;
import app.ui.flow.SuccessCallback;
import app.util.PhoneValidator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModelImpl implements LoginModel {

    @Override
    public void sendVerifyCode(String account, SuccessCallback callback) {
        // The checks run in order, emptiness before format, so a blank account gets the
        // empty-number message rather than the format one.
        if (TextUtils.isEmpty(account)) {
            callback.onError("手机号不能为空哦");
            return;
        }
        if (!PhoneValidator.isValidPhone(account)) {
            callback.onError("请输入正确的手机号");
            return;
        }


        ApiClient.getInstance()
                .sendCode(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeSendSubscriber(this, callback));
    }

    @Override
    public void login(String account, String code, String recommender, LoginCallback listener) {
        if (TextUtils.isEmpty(account)) {
            listener.onError("手机号不能为空哦");
            return;
        }
        if (!PhoneValidator.isValidPhone(account)) {
            listener.onError("请输入正确的手机号");
            return;
        }
        // The code is only checked for emptiness. The recommender is not checked at all, so an
        // empty one is sent as it is.
        if (TextUtils.isEmpty(code)) {
            listener.onError("请输入验证码");
            return;
        }

        ApiClient.getInstance()
                .loginByPhone(account, code, recommender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, listener));
    }

    @Override
    public void loginByWx(String unionid, LoginCallback listener) {
        ApiClient.getInstance()
                .loginByWx(unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxLoginSubscriber(this, listener));
    }
}
