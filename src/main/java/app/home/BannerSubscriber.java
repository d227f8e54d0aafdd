/*
 * Decodes a response body holding a JSON array into a list of BannerBean with Gson and passes the
 * list to the callback. Failures are reported through onError.
 */
package app.home;

import android.content.Context;

import app.network.ApiSubscriber;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.bean.BaseBean;

import java.util.ArrayList;

public class BannerSubscriber extends ApiSubscriber<BaseBean> {
	public final HomeRepository repository;
	public final BannerCallback listener;
	
	public BannerSubscriber(HomeRepository repository, Context context, boolean loading, BannerCallback listener) {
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
		JsonParser parser = new JsonParser();  //创建JSON解析器
		// A body that is not a JSON array throws IllegalStateException here, before the listener
		// is called.
		JsonArray array = parser.parse(rst).getAsJsonArray();  //创建JsonArray对象
		Gson gson = new Gson();
		ArrayList<BannerBean> beans = new ArrayList<>();
		for (JsonElement jsonElement : array) {
			//使用GSON，直接转成Bean对象
			BannerBean bean = gson.fromJson(jsonElement, BannerBean.class);
			beans.add(bean);
		}
		// An empty array gives an empty list, which is still delivered.
		listener.showBanners(beans);
	}
}
