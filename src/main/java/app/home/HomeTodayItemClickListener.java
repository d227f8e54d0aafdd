/*
 * Item click handler for HomeTodayAdapter. Only a banner whose clickable value is 1 triggers
 * JumpRouter with its jump target and title; other values do nothing, and the position argument is
 * ignored.
 */
package app.home;

import app.util.JumpRouter;
import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.ui.adapter.HomeTodayAdapter;
import com.jalvino.udaiandroid.ui.mvp.home.HomeFragment;

public class HomeTodayItemClickListener implements HomeTodayAdapter.OnItemClickListener {
    public final HomeFragment fragment;

    public HomeTodayItemClickListener(HomeFragment homeFragment) {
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
