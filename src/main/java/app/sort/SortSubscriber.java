/*
 * Consumes the category list reply. SortRepository builds one subscriber per request with the
 * caller's context and progress flag, so ApiSubscriber shows and hides the loading dialog as
 * asked. The envelope's data is parsed here as a JSON array of ScanBean. Every failure message,
 * including one for a reply with no data, goes to the callback's onError.
 */
package app.sort;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.ArrayList;

import app.network.ApiSubscriber;
import app.scan.ScanCallback;

/**
 * Turns a scan response into ScanBean objects and hands the whole list to the callback in one
 * call.
 */
public class SortSubscriber extends ApiSubscriber<BaseBean> {

    public final SortRepository repository;
    public final ScanCallback callback;

    public SortSubscriber(SortRepository repository, Context context, boolean isShowProgress, ScanCallback callback) {
        // Passing the context and flag on is what lets ApiSubscriber's onStart show the loading
        // dialog.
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
        // The body must be a JSON array; an object or empty body throws here before any callback
        // runs.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        Gson gson = new Gson();
        ArrayList<ScanBean> beans = new ArrayList<>();

        // Server order is kept, and an empty array yields an empty list.
        for (JsonElement bean : array) {
            // Each element is converted on its own with the one Gson instance built above.
            beans.add(gson.fromJson(bean, ScanBean.class));
        }

        callback.onScanListLoaded(beans);
    }
}
