/*
 * Opens the banner at the index the fragment's newsFlipper is currently showing, using that
 * banner's jump target and title. Every element of the raw list must be a BannerBean, and that
 * index must fall within the list.
 */
package app.home;

import android.view.View;

import app.util.JumpRouter;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.ui.mvp.home.HomeFragment;

import java.util.List;

public class HomeBannerClickListener implements View.OnClickListener {
	public final HomeFragment fragment;
	public final List banners;
	
	public HomeBannerClickListener(HomeFragment homeFragment, List list) {
		fragment = homeFragment;
		banners = list;
	}
	
	@Override
	public void onClick(View v) {
		JumpRouter.jump(fragment.getActivity(),
				((BannerBean) banners.get(fragment.newsFlipper.getDisplayedChild())).getJumpDO(),
				((BannerBean) banners.get(fragment.newsFlipper.getDisplayedChild())).getTitle());
	}
}
