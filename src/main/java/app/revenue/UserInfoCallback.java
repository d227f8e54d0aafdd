/*
 * Adapts the shared UserInfoListener to the revenue screen. It sends the fetched UserInfoBean to
 * showUserInfo and any error message to showError on the presenter's current view.
 */
package app.revenue;

import com.jalvino.udaiandroid.bean.UserInfoBean;

import app.ui.flow.user.UserInfoListener;

public class UserInfoCallback implements UserInfoListener {

    public final RevenuePresenter presenter;

    public UserInfoCallback(RevenuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUserInfo(UserInfoBean bean) {
        presenter.view.showUserInfo(bean);
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }
}
