package d.j.a.c.d.detail;

import android.content.Context;

/**
 * Loan info by loan id and card detail by card id; both report a DetailBean.
 */
public interface DetailSource {
	
	void loadInfo(Context context, boolean loading, String loanId, DetailView detailActivity);
	
	void loadDetail(Context context, boolean loading, String cardId, DetailView detailActivity);
}
