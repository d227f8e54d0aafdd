package app.base.core.ui.mvp.mymsg;

import android.content.Context;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.UserInfoBean;

import app.api.ApiClient;
import app.network.ApiSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMsgPresenter {
    public MyMsgView view;

    public MyMsgPresenter(MyMsgView view) {
        this.view = view;
    }

    public void requestUserInfo(Context context, boolean showLoading) {
        ApiClient.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(context, showLoading) {
                    @Override
                    public void onSuccess(String data) {
                        view.showUserInfo(new Gson().fromJson(data, UserInfoBean.class));
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showError(msg);
                    }
                });
    }
}
