/*
 * Shows prebuilt page views held by a GuideActivity in a ViewPager. Each view is added to the
 * pager when a page is requested and removed when that page is discarded; no views are created
 * here.
 */
package app.guide;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.guide.GuideActivity;

/**
 * Pages come from activity.pageViews, read on every call, so count and items follow that
 * list.
 */
public class GuidePagerAdapter extends PagerAdapter {
	public final GuideActivity activity;
	
	public GuidePagerAdapter(GuideActivity guideActivity) {
		activity = guideActivity;
	}
	
	/**
	 * Removes the view found at position without using the object argument, so pageViews must
	 * still hold that same view at that index.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.pageViews.get(position));
	}
	
	@Override
	public int getCount() {
		return activity.pageViews.size();
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.pageViews.get(position));
		// The view itself is returned as the page key. The position must lie within pageViews, or
		// get throws.
		return activity.pageViews.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View container, Object object) {
		return container == object;
	}
	
}
