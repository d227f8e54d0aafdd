/*
 * Decodes a JSON array response into CreditCardBean objects for the home callback and reports
 * failures through onError.
 */
package app.home;

import app.network.ApiSubscriber;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.CreditCardBean;

import java.util.ArrayList;

public class HomeCardSubscriber extends ApiSubscriber<BaseBean> {
	public final HomeRepository repository;
	public final HomeCardCallback listener;
	
	/**
	 * Takes no context or loading flag, so the implicit super() call uses ApiSubscriber's
	 * no-argument constructor, unlike BannerSubscriber.
	 */
	public HomeCardSubscriber(HomeRepository repository, HomeCardCallback listener) {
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
		// A body that is not a JSON array throws IllegalStateException, so showCreditCards is
		// skipped.
		JsonArray array = parser.parse(rst).getAsJsonArray();  //创建JsonArray对象
		Gson gson = new Gson();
		ArrayList<CreditCardBean> beans = new ArrayList<>();
		for (JsonElement jsonElement : array) {
			//使用GSON，直接转成Bean对象
			CreditCardBean bean = gson.fromJson(jsonElement, CreditCardBean.class);
			beans.add(bean);
		}
		listener.showCreditCards(beans);
	}
}
