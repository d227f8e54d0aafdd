package app.home;

import android.content.Context;

import app.api.ApiClient;

public class HomeRepository implements HomeModel {
	
	@Override
	public void fetchBalance(String userId, HomeCardView listener) {
		ApiClient.getInstance().getCreditCardFirstPage(userId)
				.subscribeOn(e.a.m.b_2.b())
				.observeOn(e.a.a.b.b_2.a())
				.subscribe(new HomeCardSubscriber(this, listener));
	}
	
	@Override
	public void fetchLoans(String userId, LoanView listener) {
		ApiClient.getInstance().getLoanFirstPage(userId)
				.subscribeOn(e.a.m.b_2.b())
				.observeOn(e.a.a.b.b_2.a())
				.subscribe(new LoanSubscriber(this, listener));
	}


	@Override
	public void fetchBanners(Context context, boolean loading, String position, BannerView listener) {
		ApiClient.getInstance().getBannerList(position)
				.subscribeOn(e.a.m.b_2.b())
				.observeOn(e.a.a.b.b_2.a())
				.subscribe(new BannerSubscriber(this, context, loading, listener));
	}
}
