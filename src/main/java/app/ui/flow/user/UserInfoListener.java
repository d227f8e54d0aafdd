/*
 * Passed to UserInfoSource.fetchUserInfo, which delivers the parsed profile here on success.
 */
package app.ui.flow.user;

import com.jalvino.udaiandroid.bean.UserInfoBean;

import app.ui.base.BaseCallback;

/**
 * Result of a user-info load; failures arrive through onError.
 */
public interface UserInfoListener extends BaseCallback {
    void onUserInfo(UserInfoBean bean);
}
