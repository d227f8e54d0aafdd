package d.j.a.c.d.detail;

import android.content.Context;

import app.api.ApiClient;

public class DetailSourceImpl implements DetailSource {
	
	/**
	 * Loan info is looked up by loanId and parsed by DetailInfoSubscriber.
	 */
	@Override
	public void loadInfo(Context context, boolean loading, String loanId, DetailView listener) {
		ApiClient.getInstance().getLoanInfo(loanId)
				.subscribeOn(e.a.m.b_2.b())
				.observeOn(e.a.a.b.b_2.a())
				.subscribe(new DetailInfoSubscriber(this, context, loading, listener));
	}
	
	@Override
	public void loadDetail(Context context, boolean loading, String cardId, DetailView listener) {
		ApiClient.getInstance().getCreditCardInfo(cardId)
				.subscribeOn(e.a.m.b_2.b())
				.observeOn(e.a.a.b.b_2.a())
				.subscribe(new DetailSubscriber(this, context, loading, listener));
	}
	
}
