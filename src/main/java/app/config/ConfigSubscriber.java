/*
 * Turns a successful config response into a list of ConfigBean and passes it to the listener. On
 * failure it passes the error message to onError instead.
 */
package app.config;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.ConfigBean;

import java.util.ArrayList;

import app.network.ApiSubscriber;

public class ConfigSubscriber extends ApiSubscriber<BaseBean> {

    public final ConfigRepository repository;
    public final ConfigListListener callback;

    public ConfigSubscriber(ConfigRepository repository, ConfigListListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String json) {
        // The body must be a top-level JSON array. Anything else makes getAsJsonArray throw before
        // showConfigList is reached. An empty array "[]" still delivers an empty list.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        Gson gson = new Gson();
        ArrayList<ConfigBean> beans = new ArrayList<>();

        for (JsonElement bean : array) {
            beans.add(gson.fromJson(bean, ConfigBean.class));
        }

        callback.showConfigList(beans);
    }
}
