/*
 * Handles taps on the home page banner. If the tapped BannerBean is clickable, it routes through
 * JumpRouter with the banner's jump target and title, using the fragment's activity as context.
 */
package app.home;

import app.util.JumpRouter;
import com.youth.banner.listener.OnBannerListener;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.ui.mvp.home.HomeFragment;

import java.util.List;

public class BannerClickListener implements OnBannerListener {
	public final HomeFragment fragment;
	/**
	 * Raw list whose items must be BannerBean, in the order the banner shows them; any other
	 * element type fails the cast on click.
	 */
	public final List banners;
	
	public BannerClickListener(HomeFragment homeFragment, List list) {
		fragment = homeFragment;
		banners = list;
	}
	
	@Override
	public void OnBannerClick(int position) {
		// position indexes banners directly; only entries whose clickable equals 1 navigate.
		if (((BannerBean) banners.get(position)).getClickable() == 1) {
			JumpRouter.jump(fragment.getActivity(), ((BannerBean) banners.get(position)).getJumpDO(),
					((BannerBean) banners.get(position)).getTitle());
		}
	}
}
