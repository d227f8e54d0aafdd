/*
 * View contract for receiving a banner list tagged with the slot position it was loaded for.
 */
package app.banner;

import com.jalvino.udaiandroid.bean.BannerBean;

import app.ui.base.BaseView;

import java.util.List;

public interface BannerView extends BaseView {
    void showBanners(int position, List<BannerBean> banners);
}
