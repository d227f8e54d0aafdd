/*
 * Reports the result of a withdrawal request to a SuccessCallback. The response body is not read:
 * any call to onSuccess counts as a successful withdrawal, and onFailure passes its message on
 * unchanged.
 */
package app.bankcard;

import android.content.Context;

import com.jalvino.udaiandroid.bean.BaseBean;

import app.network.ApiSubscriber;
import app.ui.flow.SuccessCallback;

public class WithdrawSubscriber extends ApiSubscriber<BaseBean> {
    public final BankCardModelImpl model;
    public final SuccessCallback callback;

    public WithdrawSubscriber(BankCardModelImpl model, Context context, boolean isShowLoading, SuccessCallback callback) {
        super(context, isShowLoading);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        callback.onSuccess();
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onError(errorMessage);
    }
}
