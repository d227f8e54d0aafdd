/*
 * Loads two kinds of data for the team screen through ApiClient: a paged member list and one
 * month's team money. Each request runs on the IO scheduler and is delivered on the Android main
 * thread. An anonymous ApiSubscriber parses the data JSON and calls the view, or reports the
 * failure message through showError.
 */
package app.myteam;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.MyTeamBean;
import com.jalvino.udaiandroid.bean.MyTeamMoneyBean;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.network.ApiSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyTeamPresenter {
    public MyTeamView view;

    public MyTeamPresenter(MyTeamView view) {
        this.view = view;
    }

    /**
     * Takes the page size first, as the team screen passes it; getMyGroupList takes the page index
     * first. The reply is {"count": n, "list": [...]} with n the number of all members.
     */
    public void requestTeamList(Context context, boolean showLoading, String pageSize, String pageIndex) {
        // The two paging arguments change places here. For example, requestTeamList(ctx, true,
        // "10", "1") calls getMyGroupList("1", "10"), which asks for page 1 with 10 members per
        // page.
        ApiClient.getInstance().getMyGroupList(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(context, showLoading) {
                    @Override
                    public void onSuccess(String data) {
                        // Throws if data is not a JSON object; a missing list or count key also
                        // throws, at the loop below or at the count lookup.
                        JsonObject object = new JsonParser().parse(data).getAsJsonObject();
                        Gson gson = new Gson();
                        List<MyTeamBean> teams = new ArrayList<>();
                        for (JsonElement element : object.getAsJsonArray("list")) {
                            teams.add(gson.fromJson(element, MyTeamBean.class));
                        }
                        // count covers all pages, not just this one; for example, count 25 with a
                        // page size of 10 spans three pages.
                        view.showTeamList(teams, object.get("count").getAsInt());
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showError(msg);
                    }
                });
    }

    /**
     * Uses ApiSubscriber's no-argument constructor, so no loading dialog appears. TimePickListener
     * passes the month without padding, for example "3" for March.
     */
    public void requestTeamMoney(String year, String month) {
        ApiClient.getInstance().getTeamMonth(year, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(String data) {
                        // The whole data object is mapped onto a single MyTeamMoneyBean.
                        view.showMoney(new Gson().fromJson(data, MyTeamMoneyBean.class));
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showError(msg);
                    }
                });
    }
}
