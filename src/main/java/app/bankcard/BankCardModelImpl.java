package app.bankcard;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiClient;
import app.ui.flow.SuccessCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BankCardModelImpl implements BankCardModel {
    @Override
    public void loadBankCards(Context context, boolean isShowLoading, BankCardCallback callback) {
        ApiClient.getInstance().getMyBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankCardListSubscriber(this, context, isShowLoading, callback));
    }

    /**
     * An empty amount and a zero amount get the same message, and no request is sent. For example,
     * "0" and "0.00" are both rejected, and so is text that does not parse as a number.
     */
    @Override
    public void withdraw(Context context, boolean isShowLoading, String amount, String cardNo, String bankName, SuccessCallback callback) {
        if (TextUtils.isEmpty(amount)) {
            callback.onError("请输入提现金额");
            return;
        }
        float value;
        try {
            value = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value == 0) {
            callback.onError("请输入提现金额");
            return;
        }
        // The original amount string is sent, not the parsed float.
        ApiClient.getInstance().addCash(amount, cardNo, bankName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawSubscriber(this, context, isShowLoading, callback));
    }
}
