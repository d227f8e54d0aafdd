/*
 * Banner callback that keeps the slot index given at construction. It passes that index, together
 * with the loaded banners, to view.showBanners, and sends errors to showError.
 */
package app.home;

import com.jalvino.udaiandroid.bean.BannerBean;

import java.util.List;

public class BannerPagerListener implements BannerCallback {
    public final HomePresenter presenter;
    public final int position;

    public BannerPagerListener(HomePresenter homePresenter, int currentItem) {
        presenter = homePresenter;
        position = currentItem;
    }

    @Override
    public void onError(String emsg) {
        presenter.view.showError(emsg);
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        presenter.view.showBanners(position, banners);
    }
}
