/*
 * Converts a successful income-list response, a JSON array of entries, into IncomeBean objects and
 * hands them to the listener. On failure it passes the message to onError.
 */
package app.revenue;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.IncomeBean;

import java.util.ArrayList;

import app.network.ApiSubscriber;

public class IncomeListSubscriber extends ApiSubscriber<BaseBean> {

    public final RevenueRepository repository;
    public final IncomeListListener callback;

    public IncomeListSubscriber(RevenueRepository repository, IncomeListListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String json) {
        // For a null or "" body the listener hears nothing at all, neither items nor an error.
        if (!TextUtils.isEmpty(json)) {
            // A body that is not an array makes getAsJsonArray throw before showIncomeItems is
            // reached. "[]" delivers an empty list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<IncomeBean> beans = new ArrayList<>();

            for (JsonElement bean : array) {
                beans.add(gson.fromJson(bean, IncomeBean.class));
            }

            callback.showIncomeItems(beans);
        }
    }
}
