/*
 * Callback interface that receives the whole BannerBean list from one banner request.
 */
package app.home;

import com.jalvino.udaiandroid.bean.BannerBean;

import app.ui.base.BaseCallback;

import java.util.List;

/**
 * Callback for a banner list load; errors arrive through onError.
 */
public interface BannerCallback extends BaseCallback {
	void showBanners(List<BannerBean> banners);
}
