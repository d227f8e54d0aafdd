/*
 * Adapts UserInfoListener results for the detail screen: user info goes to showUserInfo and errors
 * go to showError, both on the presenter's current view.
 */
package app.detail;

import com.jalvino.udaiandroid.bean.UserInfoBean;

import app.ui.flow.user.UserInfoListener;

public class UserInfoViewForwarder implements UserInfoListener {
	public final DetailPresenter presenter;
	
	public UserInfoViewForwarder(DetailPresenter presenter) {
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
