/*
 * Forwards detail results and errors to the presenter's view in the same way as
 * DetailViewForwarder. DetailPresenter uses it for loadInfo.
 */
package app.detail;

import com.jalvino.udaiandroid.bean.DetailBean;

public class DetailViewRelay implements DetailCallback {
	public final DetailPresenter presenter;
	
	public DetailViewRelay(DetailPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void showDetail(DetailBean bean) {
		presenter.view.showDetail(bean);
	}
	
	@Override
	public void onError(String msg) {
		presenter.view.showError(msg);
	}
}
