/*
 * Declares the three home-screen fetches, for banners, credit cards and loans, and each one
 * answers through its own callback type.
 */
package app.home;

import android.content.Context;

public interface HomeModel {

    void fetchBanners(Context context, boolean showLoading, String pageNo, BannerCallback callback);

    void fetchCreditCards(String source, HomeCardCallback callback);

    void fetchLoans(String source, HomeLoanCallback callback);
}
