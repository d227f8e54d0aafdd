/*
 * Decodes a response body as a single DetailBean object with Gson and hands it to the callback.
 * Failures are passed on as onError messages.
 */
package app.detail;

import android.content.Context;
import android.text.TextUtils;

import app.network.ApiSubscriber;
import com.google.gson.Gson;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.DetailBean;

public class DetailInfoSubscriber extends ApiSubscriber<BaseBean> {
	public final DetailSourceImpl repository;
	public final DetailCallback listener;
	
	public DetailInfoSubscriber(DetailSourceImpl repository, Context context, boolean loading, DetailCallback listener) {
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
		// On a null or empty body neither showDetail nor onError is called, so the listener hears
		// nothing.
		if (!TextUtils.isEmpty(rst)) {
			Gson gson = new Gson();
			DetailBean bean = gson.fromJson(rst, DetailBean.class);
			listener.showDetail(bean);
		}
	}
}
