/*
 * Sends a tap on a menu entry to JumpRouter, passing the fragment's activity, the tapped banner's
 * jump data and its title; the tapped position plays no part.
 */
package app.banner;

import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.ui.adapter.MineMenuAdapter;
import com.jalvino.udaiandroid.ui.mvp.mine.MineFragment;

import app.util.JumpRouter;

public class MenuClickListener implements MineMenuAdapter.OnMenuClickListener {

    public final MineFragment fragment;

    public MenuClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, BannerBean banner) {
        JumpRouter.jump(fragment.getActivity(), banner.getJumpDO(), banner.getTitle());
    }
}
