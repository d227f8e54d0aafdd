/*
 * Handles taps on info list items. It turns the tapped note into a jump descriptor and routes it
 * through JumpRouter from the info activity.
 */
package app.ui.listener;

import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.bean.greenbean.GreenNoteBean;
import com.jalvino.udaiandroid.ui.adapter.InfoAdapter;
import com.jalvino.udaiandroid.ui.mvp.info.InfoActivity;

import app.util.JumpRouter;

public class InfoNoteClickListener implements InfoAdapter.InfoItemClickListener {

    public final InfoActivity activity;

    public InfoNoteClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, GreenNoteBean greenNoteBean) {
        // Only the source, key and value are copied into the descriptor. The note's title is
        // passed separately as the jump title, and the position is not read.
        BannerBean.JumpDOBean jumpDOBean = new BannerBean.JumpDOBean();

        jumpDOBean.setSource(greenNoteBean.getSource());
        jumpDOBean.setKey(greenNoteBean.getKey());
        jumpDOBean.setValue(greenNoteBean.getValue());

        JumpRouter.jump(activity, jumpDOBean, greenNoteBean.getTitle());
    }
}
