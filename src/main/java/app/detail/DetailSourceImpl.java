/*
 * Starts the loan info and card detail requests through ApiClient; each runs on the io scheduler
 * and delivers on the Android main thread to a subscriber that parses the reply into a DetailBean
 * for the listener.
 */
package app.detail;

import android.content.Context;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DetailSourceImpl implements DetailSource {
	
	/**
	 * Loan info is looked up by loanId and parsed by DetailInfoSubscriber.
	 */
	@Override
	public void loadInfo(Context context, boolean loading, String loanId, DetailCallback listener) {
		ApiClient.getInstance().getLoanInfo(loanId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DetailInfoSubscriber(this, context, loading, listener));
	}
	
	@Override
	public void loadDetail(Context context, boolean loading, String cardId, DetailCallback listener) {
		// Card detail replies are parsed by DetailSubscriber.
		ApiClient.getInstance().getCreditCardInfo(cardId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DetailSubscriber(this, context, loading, listener));
	}
	
}
