/*
 * Parses the response of the loan view list request into ScanBean objects and passes them, or the
 * failure message, to a ScanCallback. Its body is the same as ScanSubscriber's, and only
 * ScanModelImpl.loadScanDetail uses it.
 */
package app.scan;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiSubscriber;

public class ScanDetailSubscriber extends ApiSubscriber<BaseBean> {
    public final ScanModelImpl model;
    public final ScanCallback callback;

    public ScanDetailSubscriber(ScanModelImpl model, Context context, boolean isShowLoading, ScanCallback callback) {
        super(context, isShowLoading);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        // getAsJsonArray requires a top-level JSON array. Each element becomes a ScanBean, and an
        // empty array still produces an empty list for the callback.
        JsonArray array = new JsonParser().parse(response).getAsJsonArray();
        Gson gson = new Gson();
        List<ScanBean> beans = new ArrayList<>();
        for (JsonElement element : array) {
            ScanBean bean = gson.fromJson(element, ScanBean.class);
            beans.add(bean);
        }
        callback.onScanListLoaded(beans);
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onError(errorMessage);
    }
}
