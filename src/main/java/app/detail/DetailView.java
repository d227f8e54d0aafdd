/*
 * Detail screen view: receives detail data and user info besides BaseView's calls.
 */
package app.detail;

import com.jalvino.udaiandroid.bean.DetailBean;
import com.jalvino.udaiandroid.bean.UserInfoBean;

import app.ui.base.BaseView;

public interface DetailView extends BaseView {
	void showDetail(DetailBean bean);
	
	void showUserInfo(UserInfoBean bean);
}
