/*
 * Drives the detail screen through two sources: DetailSourceImpl for loan info and card detail,
 * and UserInfoRepository for user info. Each is given a callback that writes back to this
 * presenter's view.
 */
package app.detail;

import android.content.Context;

import app.ui.flow.user.UserInfoRepository;
import app.ui.flow.user.UserInfoSource;

public class DetailPresenter {
	public DetailView view;
	public DetailSource dataSource;
	public UserInfoSource userInfoSource;
	
	public DetailPresenter(DetailView view) {
		this.view = view;
		dataSource = new DetailSourceImpl();
		userInfoSource = new UserInfoRepository();
	}
	
	/**
	 * Uses DetailViewRelay, while loadDetail uses DetailViewForwarder; both pass showDetail and
	 * errors to the view.
	 */
	public void loadInfo(Context context, boolean loading, String loanId) {
		dataSource.loadInfo(context, loading, loanId, new DetailViewRelay(this));
	}
	
	public void loadDetail(Context context, boolean loading, String cardId) {
		dataSource.loadDetail(context, loading, cardId, new DetailViewForwarder(this));
	}
	
	public void loadUserInfo(Context context, boolean loading) {
		userInfoSource.fetchUserInfo(context, loading, new UserInfoViewForwarder(this));
	}
}
