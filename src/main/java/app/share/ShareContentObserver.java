/*
 * Receives the credit card share response. It forwards failures to the callback's onError and
 * parses non-empty data with Gson into a ShareBean for onShareData.
 */
package app.share;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.ShareBean;

import app.network.ApiSubscriber;

public class ShareContentObserver extends ApiSubscriber<BaseBean> {

    public final ShareServiceImpl service;
    public final ShareCallback callback;

    public ShareContentObserver(ShareServiceImpl service, Context context, boolean isLoading, ShareCallback callback) {
        super(context, isLoading);

        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }

    @Override
    public void onSuccess(String data) {
        // Null or empty data calls neither callback method, so the caller gets no result at all.
        if (!TextUtils.isEmpty(data)) {
            // A new Gson is built on each response, and malformed JSON makes it throw here.
            ShareBean bean = new Gson().fromJson(data, ShareBean.class);

            callback.onShareData(bean);
        }
    }
}
