/*
 * Starts banner loads through a HomeRepository-backed loader, with a fresh BannerLoadCallback per
 * call so each result returns to the view with the position it was requested for.
 */
package app.banner;

import android.content.Context;

import app.home.HomeModel;
import app.home.HomeRepository;

public class BannerPresenter {

    public BannerView view;
    public HomeModel loader;

    public BannerPresenter(BannerView view) {
        this.view = view;
        this.loader = new HomeRepository();
    }

    public void loadBanners(Context context, boolean showLoading, int position) {
        // The position also serves as the request key, passed as its decimal string, e.g. 3
        // becomes "3".
        loader.fetchBanners(context, showLoading, String.valueOf(position), new BannerLoadCallback(this, position));
    }
}
