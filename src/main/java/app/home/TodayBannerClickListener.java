/*
 * Opens the banner matching newsFlipper's currently displayed child, passing its jump target and
 * title to JumpRouter. Elements of the raw list must be BannerBean and the index must lie within
 * the list, or the get call or the cast throws.
 */
package app.home;

import android.view.View;

import app.util.JumpRouter;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.ui.mvp.home.HomeFragment;

import java.util.List;

public class TodayBannerClickListener implements View.OnClickListener {
	public final HomeFragment fragment;
	public final List banners;
	
	public TodayBannerClickListener(HomeFragment homeFragment, List list) {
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
