/*
 * Sends the bank card list and withdrawal requests through ApiClient on the io scheduler and
 * delivers their results on the Android main thread. Withdrawal input is checked locally before
 * any request is made.
 */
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
     * An empty amount, a zero amount and one that is not a number get the same message, and no
     * request is sent. For example, "0", "0.00" and "." are all rejected.
     */
    @Override
    public void withdraw(Context context, boolean isShowLoading, String amount, String cardNo, String bankName, SuccessCallback callback) {
        // TextUtils.isEmpty also catches null. Float.parseFloat would reject null with a
        // NullPointerException, not the NumberFormatException caught below.
        if (TextUtils.isEmpty(amount)) {
            callback.onError("请输入提现金额");
            return;
        }
        try {
            // Parsing only screens out zero and non-numbers; the original string, for example
            // "5.00", is what gets sent. "-0" also parses to a value equal to 0 and is rejected.
            if (Float.parseFloat(amount) == 0) {
                callback.onError("请输入提现金额");
                return;
            }
        } catch (NumberFormatException e) {
            callback.onError("请输入提现金额");
            return;
        }
        ApiClient.getInstance().addCash(amount, cardNo, bankName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawSubscriber(this, context, isShowLoading, callback));
    }
}
