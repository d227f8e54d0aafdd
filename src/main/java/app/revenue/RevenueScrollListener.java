package app.revenue;

import android.support.v4.widget.NestedScrollView;

import com.jalvino.udaiandroid.ui.mvp.totalrevenue.TotalRevenueActivity;

public class RevenueScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final TotalRevenueActivity activity;

    public RevenueScrollListener(TotalRevenueActivity activity) {
        this.activity = activity;
    }

    // The inner list scrolls on its own only once the outer view has reached its bottom.
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Back at the top, the outer view takes all scrolling again.
        if (scrollY == 0) {
            activity.recyclerView.setNestedScrollingEnabled(false);
        }

        // The bottom offset is child height minus viewport height, e.g. 1800 - 1200 = 600; only an
        // exact match enables the list.
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
            activity.recyclerView.setNestedScrollingEnabled(true);
        }
    }
}
