/*
 * Screen contract that MyMsgPresenter calls after the user info reply has been parsed.
 */
package app.mymsg;

import com.jalvino.udaiandroid.bean.UserInfoBean;

import app.ui.base.BaseView;

/**
 * The profile screen: the signed-in user's info.
 */
public interface MyMsgView extends BaseView {
    void showUserInfo(UserInfoBean userInfoBean);
}
