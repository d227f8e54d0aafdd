/*
 * Loads the user profile through ApiClient.getUserInfo. The request runs on the IO scheduler, and
 * its result comes back on the main thread through an ApiSubscriber. That subscriber reduces the
 * envelope to success text or a failure message, which go to the listener.
 */
package app.ui.flow.user;

import android.content.Context;

import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.UserInfoBean;

import app.api.ApiClient;
import app.network.ApiSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoRepository implements UserInfoSource {

    @Override
    public void fetchUserInfo(Context context, boolean isShowProgress, final UserInfoListener listener) {
        ApiClient.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseBean>(context, isShowProgress) {
                    @Override
                    public void onSuccess(String data) {
                        // The success text is parsed by a new Gson instance into a UserInfoBean
                        // before it reaches the listener.
                        listener.onUserInfo(new Gson().fromJson(data, UserInfoBean.class));
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.onError(msg);
                    }
                });
    }
}
