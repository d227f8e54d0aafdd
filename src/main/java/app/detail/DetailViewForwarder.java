/*
 * Forwards detail results and errors to the presenter's view, reading presenter.view on every
 * call. DetailPresenter uses it for loadDetail.
 */
package app.detail;

import com.jalvino.udaiandroid.bean.DetailBean;

public class DetailViewForwarder implements DetailCallback {
	public final DetailPresenter presenter;
	
	public DetailViewForwarder(DetailPresenter presenter) {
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
