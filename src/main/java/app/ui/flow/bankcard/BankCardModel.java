/*
 * Validates the bind-card form and, only when every check passes, sends the request to the server
 * and routes the reply to the given callback through a BankCardSubscriber. Validation stops at the
 * first failure and reports exactly one message through onError.
 */
package app.ui.flow.bankcard;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiClient;
import app.util.IdCardValidator;
import app.util.PhoneValidator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model of bind card to request data from server and deal logic.
 */
public class BankCardModel implements BankCardBinder {

    @Override
    public void bindCard(Context context, boolean showLoading, String username, String cellphone,
                         String bankCard, String userIdCard, BankCardCallback callback) {
        // The empty checks run in field order (name, cellphone, card number, ID number), then the
        // cellphone and ID formats are checked, and the card number gets no format check.
        if (TextUtils.isEmpty(username)) {
            callback.onError("请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(cellphone)) {
            callback.onError("请输入银行卡绑定的手机号码");
            return;
        }
        if (TextUtils.isEmpty(bankCard)) {
            callback.onError("请输入您的银行卡号码");
            return;
        }
        if (TextUtils.isEmpty(userIdCard)) {
            callback.onError("请输入您的身份证号");
            return;
        }
        if (!PhoneValidator.isValid(cellphone)) {
            callback.onError("请输入正确的手机号");
            return;
        }
        if (!IdCardValidator.isValid(userIdCard)) {
            callback.onError("请输入正确的身份证号码");
            return;
        }
        // The network call runs on the io scheduler and the result is delivered on the Android
        // main thread, so callback methods may update views.
        ApiClient.getInstance().addBank(username, cellphone, bankCard, userIdCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankCardSubscriber(this, context, showLoading, callback));
    }
}
