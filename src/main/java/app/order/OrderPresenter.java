/*
 * Fetches one page of orders for the orders tab. The request runs on the IO scheduler and results
 * come back on the main thread. An anonymous ApiSubscriber turns the data array into OrderBean
 * objects in server order and hands the list to the view. Every failure, including a reply with no
 * data, reaches the view through showError.
 */
package app.order;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.network.ApiSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter {
    public OrderView view;

    public OrderPresenter(OrderView view) {
        this.view = view;
    }

    /**
     * orderType is the product type (3 card, 2 loan) and status the settlement state (0, 1, 2);
     * the reply is a JSON array of orders.
     */
    public void requestOrders(Context context, boolean showLoading, String orderType, String status, String pageIndex, String pageSize) {
        // Paging values are passed through as text without any checks, in the same order the
        // endpoint takes them.
        ApiClient.getInstance().getOrderFormList(orderType, status, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(context, showLoading) {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        List<OrderBean> orders = new ArrayList<>();
                        // Throws if data is not a JSON array; an empty array still reaches
                        // showOrders, as an empty list.
                        for (JsonElement element : new JsonParser().parse(data).getAsJsonArray()) {
                            orders.add(gson.fromJson(element, OrderBean.class));
                        }
                        view.showOrders(orders);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showError(msg);
                    }
                });
    }
}
