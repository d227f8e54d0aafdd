/*
 * Opens ScanActivity when a poster is tapped, choosing the value passed to it from the poster's
 * id.
 */
package app.banner;

import com.jalvino.udaiandroid.bean.PosterBean;
import com.jalvino.udaiandroid.ui.adapter.PosterAdapter;
import com.jalvino.udaiandroid.ui.mvp.mine.MineFragment;
import com.jalvino.udaiandroid.ui.mvp.scan.ScanActivity;

public class PosterClickListener implements PosterAdapter.OnPosterClickListener {

    public final MineFragment fragment;

    public PosterClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, PosterBean poster) {
        // A poster with id 0 starts the scan screen with 0, and any other id, say 7, starts it
        // with 1, so ScanActivity learns only whether the id is zero.
        if ((poster.getId() == 0)) {
            ScanActivity.start(fragment.getActivity(), 0);
        } else {
            ScanActivity.start(fragment.getActivity(), 1);
        }
    }
}
