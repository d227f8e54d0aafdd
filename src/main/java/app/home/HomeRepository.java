/*
 * Home screen data source with three ApiClient requests. Each is subscribed on the io scheduler
 * and observed on the Android main thread, so every subscriber receives its result on the UI
 * thread.
 */
package app.home;

import android.content.Context;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeRepository implements HomeModel {
	
	@Override
	public void fetchCreditCards(String userId, HomeCardCallback listener) {
		// The card and loan requests are keyed by userId and build their subscribers without a
		// context or loading flag, unlike fetchBanners.
		ApiClient.getInstance().getCreditCardFirstPage(userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new HomeCardSubscriber(this, listener));
	}
	
	@Override
	public void fetchLoans(String userId, HomeLoanCallback listener) {
		ApiClient.getInstance().getLoanFirstPage(userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new HomeLoanSubscriber(this, listener));
	}


	@Override
	public void fetchBanners(Context context, boolean loading, String position, BannerCallback listener) {
		ApiClient.getInstance().getBannerList(position)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BannerSubscriber(this, context, loading, listener));
	}
}
