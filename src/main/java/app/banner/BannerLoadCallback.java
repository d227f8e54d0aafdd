/*
 * Carries the result of one banner fetch back to the presenter's view, and tags it with the
 * position the request was made for so the view knows which slot the list fills.
 */
package app.banner;

import com.jalvino.udaiandroid.bean.BannerBean;

import app.home.BannerCallback;

import java.util.List;

public class BannerLoadCallback implements BannerCallback {

    public final BannerPresenter presenter;
    public final int position;

    public BannerLoadCallback(BannerPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        presenter.view.showBanners(position, banners);
    }

    @Override
    public void onError(String message) {
        // Errors carry no position, so the view cannot tell which request failed.
        presenter.view.showError(message);
    }
}
