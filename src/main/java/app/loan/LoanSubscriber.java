/*
 * Turns a successful loan response into a list of LoanBean for the listener, or passes the failure
 * text on unchanged. The response string must be a JSON array, and Gson maps each element to one
 * LoanBean.
 */
package app.loan;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.LoanBean;

import java.util.ArrayList;

import app.network.ApiSubscriber;

public class LoanSubscriber extends ApiSubscriber<BaseBean> {

    public final LoanModelImpl model;
    public final LoanListener listener;

    public LoanSubscriber(LoanModelImpl model, Context context, boolean showLoading,
                          LoanListener listener) {
        super(context, showLoading);
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data) {
        JsonParser jsonParser = new JsonParser();
        // getAsJsonArray throws if the payload is a JSON object or primitive, so such data never
        // reaches the listener. An empty array gives an empty list, which is still delivered.
        JsonArray jsonArray = jsonParser.parse(data).getAsJsonArray();
        Gson gson = new Gson();
        ArrayList<LoanBean> loanBeans = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            //通过反射得到Bean对象
            LoanBean loanBean = gson.fromJson(element, LoanBean.class);
            loanBeans.add(loanBean);
        }
        listener.onLoansLoaded(loanBeans);
    }

    @Override
    public void onFailure(String errorMessage) {
        listener.onError(errorMessage);
    }
}
