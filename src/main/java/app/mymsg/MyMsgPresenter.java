/*
 * Loads the user profile for the profile screen. Each requestUserInfo call asks a new
 * UserInfoRepository for the data and passes the bean or the error message to the view.
 */
package app.mymsg;

import android.content.Context;

import com.jalvino.udaiandroid.bean.UserInfoBean;

import app.ui.flow.user.UserInfoListener;
import app.ui.flow.user.UserInfoRepository;

public class MyMsgPresenter {
    public MyMsgView view;

    public MyMsgPresenter(MyMsgView view) {
        this.view = view;
    }

    public void requestUserInfo(Context context, boolean showLoading) {
        // The anonymous listener reads this presenter's view field when the reply arrives, not
        // when the request is made.
        new UserInfoRepository().fetchUserInfo(context, showLoading, new UserInfoListener() {
            @Override
            public void onUserInfo(UserInfoBean bean) {
                view.showUserInfo(bean);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
