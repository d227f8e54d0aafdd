/*
 * Item click handler for HomeLoadAdapter. A banner whose clickable value is 1 is sent to
 * JumpRouter with its jump target and title; any other value ignores the tap, and position is
 * unused.
 */
package app.home;

import app.util.JumpRouter;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.ui.adapter.HomeLoadAdapter;
import com.jalvino.udaiandroid.ui.mvp.home.HomeFragment;

public class HomeLoadItemClickListener implements HomeLoadAdapter.OnItemClickListener {
	public final HomeFragment fragment;

	public HomeLoadItemClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onItemClick(int position, BannerBean selectedData) {
		if (selectedData.getClickable() == 1) {
			JumpRouter.jump(fragment.getActivity(), selectedData
					.getJumpDO(), selectedData.getTitle());
		}
	}
}
