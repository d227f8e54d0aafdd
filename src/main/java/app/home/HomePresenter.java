package app.home;

import android.content.Context;

import app.revenue.RevenueRepository;
import app.revenue.RevenueSource;

public class HomePresenter {

    public HomeView view;
    public HomeModel model;
    public RevenueSource fallbackModel;

    public HomePresenter(HomeView view) {
        this.view = view;
        model = new HomeRepository();
        fallbackModel = new RevenueRepository();
    }

    /**
     * The page number goes to the model as a string, while the listener keeps the int so the reply
     * can be matched to its page.
     */
    public void loadBanners(Context context, boolean showLoading, int pageNo) {
        model.fetchBanners(context, showLoading, String.valueOf(pageNo),
                new BannerPagerListener(this, pageNo));
    }

    public void loadBalance(String userId) {
        model.fetchLoans(userId, new LoanListener(this));
    }

    public void loadLoans(String userId) {
        model.fetchBalance(userId, new HomeCardListener(this));
    }

    /**
     * Card loading goes through the revenue source, not the home model, and uses that source's
     * loading flag.
     */
    public void loadCreditCards(Context context, boolean showLoading) {
        fallbackModel.fetchBalance(context, showLoading, new BalanceListener(this));
    }

}
