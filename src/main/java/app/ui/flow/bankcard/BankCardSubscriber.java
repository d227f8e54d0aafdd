/*
 * Receives the add-bank response as an ApiSubscriber and maps its failure and success hooks onto
 * BankCardCallback. The context and showLoading flag go straight to the ApiSubscriber constructor.
 */
package app.ui.flow.bankcard;

import android.content.Context;

import com.jalvino.udaiandroid.bean.BaseBean;

import app.network.ApiSubscriber;

/**
 * Subscriber to request data from server to bind bank card.
 */
public class BankCardSubscriber extends ApiSubscriber<BaseBean> {

    /** The interface for bind card which implement by model */
    public final BankCardModel binder;
    /** The callback result when done */
    public final BankCardCallback callback;

    public BankCardSubscriber(BankCardModel binder, Context context, boolean showLoading,
                              BankCardCallback callback) {
        super(context, showLoading);
        this.binder = binder;
        this.callback = callback;
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }

    /**
     * The result string is ignored, so any success reply counts as a completed bind.
     */
    @Override
    public void onSuccess(String result) {
        // 绑卡成功
        callback.onBindSuccess();
    }
}
