package app.home;

import android.content.Context;

/**
 * Data access for the home screen; each result comes back through the callback or view passed in.
 */
public interface HomeModel {

    void fetchBanners(Context context, boolean showLoading, String pageNo, BannerView callback);

    void fetchCreditCards(String source, HomeCardView view);

    void fetchLoans(String source, LoanView view);
}
