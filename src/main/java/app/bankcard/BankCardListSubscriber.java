/*
 * Turns a successful bank card list response into BankCardBean objects and hands them, or any
 * failure message, to a BankCardCallback. onSuccess receives the response as a string and
 * onFailure receives a message. Both run on the Android main thread because BankCardModelImpl
 * observes the request there, so the callback may update views directly.
 */
package app.bankcard;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BankCardBean;
import com.jalvino.udaiandroid.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiSubscriber;

public class BankCardListSubscriber extends ApiSubscriber<BaseBean> {

    public final BankCardModelImpl model;
    public final BankCardCallback callback;

    public BankCardListSubscriber(BankCardModelImpl model, Context context, boolean isShowLoading, BankCardCallback callback) {
        super(context, isShowLoading);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        // The response must be a JSON array at its top level. Each element is mapped on its own
        // with Gson, so an empty array yields an empty list that is still passed on.
        JsonArray array = new JsonParser().parse(response).getAsJsonArray();
        Gson gson = new Gson();
        List<BankCardBean> beans = new ArrayList<>();
        for (JsonElement element : array) {
            BankCardBean bean = gson.fromJson(element, BankCardBean.class);
            beans.add(bean);
        }
        callback.onBankCardsLoaded(beans);
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onError(errorMessage);
    }
}
