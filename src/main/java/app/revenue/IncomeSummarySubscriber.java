/*
 * Parses a successful cash-summary response, a JSON array, into IncomeBean entries and reports
 * them through showIncomeSummary. Failure messages go to onError.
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

public class IncomeSummarySubscriber extends ApiSubscriber<BaseBean> {

    public final RevenueRepository repository;
    public final IncomeSummaryListener callback;

    public IncomeSummarySubscriber(RevenueRepository repository, IncomeSummaryListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String json) {
        // For a null or empty body nothing is reported, so the view gets neither a list nor an
        // error.
        if (!TextUtils.isEmpty(json)) {
            // Each array element is mapped separately with one shared Gson instance. A body that
            // is not an array throws here, and "[]" gives an empty list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<IncomeBean> beans = new ArrayList<>();

            for (JsonElement bean : array) {
                beans.add(gson.fromJson(bean, IncomeBean.class));
            }

            callback.showIncomeSummary(beans);
        }
    }
}
