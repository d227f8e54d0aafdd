/*
 * Parses a non-empty response body into a single DetailBean with Gson and passes it to the
 * callback. Failure messages go to onError.
 */
package app.detail;

import android.content.Context;
import android.text.TextUtils;

import app.network.ApiSubscriber;
import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.DetailBean;

public class DetailSubscriber extends ApiSubscriber<BaseBean> {
	public final DetailSourceImpl repository;
	public final DetailCallback listener;
	
	public DetailSubscriber(DetailSourceImpl repository, Context context, boolean loading, DetailCallback listener) {
		super(context, loading);
		this.repository = repository;
		this.listener = listener;
	}
	
	@Override
	public void onFailure(String msg) {
		listener.onError(msg);
	}
	
	@Override
	public void onSuccess(String rst) {
		// A null or empty body ends here without any callback, so the view is neither updated nor
		// shown an error.
		if (!TextUtils.isEmpty(rst)) {
			Gson gson = new Gson();
			DetailBean bean = gson.fromJson(rst, DetailBean.class);
			listener.showDetail(bean);
		}
	}
}
