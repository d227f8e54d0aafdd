/*
 * Drives the home screen by turning each load request into a fetch on either the home model or the
 * revenue source. Each call hands that fetch a new listener built around this presenter. The
 * constructor creates both collaborators, so each presenter owns its own pair. The view field is
 * public so those listeners can reach it when results arrive.
 */
package app.home;

import android.content.Context;

import app.revenue.RevenueRepository;
import app.revenue.RevenueSource;

public class HomePresenter {

    public HomeView view;
    public HomeModel model;
    public RevenueSource revenueSource;

    public HomePresenter(HomeView view) {
        this.view = view;
        model = new HomeRepository();
        revenueSource = new RevenueRepository();
    }

    public void loadBanners(Context context, boolean showLoading, int pageNo) {
        // The page number stays an int for the listener, so the banners can be tagged with their
        // page, but it goes to the model as text; page 2 travels as "2".
        model.fetchBanners(context, showLoading, String.valueOf(pageNo),
                new BannerPagerListener(this, pageNo));
    }

    public void loadLoans(String userId) {
        model.fetchLoans(userId, new HomeLoanListener(this));
    }

    public void loadCreditCards(String userId) {
        model.fetchCreditCards(userId, new HomeCardListener(this));
    }

    /**
     * Balance loading goes through the revenue source, not the home model, and uses that source's
     * loading flag.
     */
    public void loadBalance(Context context, boolean showLoading) {
        revenueSource.fetchBalance(context, showLoading, new HomeBalanceListener(this));
    }

}
