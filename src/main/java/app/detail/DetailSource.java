/*
 * Loads detail data by loan id or by card id, reporting to a callback.
 */
package app.detail;

import android.content.Context;

public interface DetailSource {
	
	void loadInfo(Context context, boolean loading, String loanId, DetailCallback listener);
	
	void loadDetail(Context context, boolean loading, String cardId, DetailCallback listener);
}
