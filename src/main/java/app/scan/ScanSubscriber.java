/*
 * Parses the credit card view list response for loadScanList into ScanBean objects and passes
 * them, or the failure message, to a ScanCallback; the results arrive on the main thread.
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

public class ScanSubscriber extends ApiSubscriber<BaseBean> {
    public final ScanModelImpl model;
    public final ScanCallback callback;

    public ScanSubscriber(ScanModelImpl model, Context context, boolean isShowLoading, ScanCallback callback) {
        super(context, isShowLoading);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        // A response that is not a top-level JSON array fails here. An empty array yields an empty
        // list, which is still delivered.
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
