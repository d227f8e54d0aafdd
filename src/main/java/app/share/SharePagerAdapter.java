/*
 * Pages a ViewPager over the activity's posterViews list. The position indexes that list, and
 * instantiateItem returns the view itself as the page key, so isViewFromObject only needs an
 * identity check.
 */
package app.share;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

public class SharePagerAdapter extends PagerAdapter {

    public final ShareActivity activity;

    public SharePagerAdapter(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.posterViews.get(position));
    }

    @Override
    public int getCount() {
        // The count is read live from the list, so a change to posterViews needs
        // notifyDataSetChanged to keep the pager consistent.
        return activity.posterViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.posterViews.get(position));
        // The view is its own key, which makes the identity test in isViewFromObject work.
        return activity.posterViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
