/*
 * Parses a successful account-balance response into a BalanceBean and passes it to the listener.
 * On failure it passes the message to onError.
 */
package app.revenue;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BalanceBean;
import com.jalvino.udaiandroid.bean.BaseBean;

import app.network.ApiSubscriber;

public class BalanceSubscriber extends ApiSubscriber<BaseBean> {

    public final RevenueRepository repository;
    public final BalanceListener callback;

    public BalanceSubscriber(RevenueRepository repository, Context context, boolean isShowProgress, BalanceListener callback) {
        // The context and progress flag go to ApiSubscriber's constructor. This is the only
        // subscriber here that supplies them.
        super(context, isShowProgress);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String json) {
        // TextUtils.isEmpty is true for both null and "". In that case the method returns
        // silently, and neither showBalance nor onError is called.
        if (!TextUtils.isEmpty(json)) {
            BalanceBean bean = new Gson().fromJson(json, BalanceBean.class);
            callback.showBalance(bean);
        }
    }
}
