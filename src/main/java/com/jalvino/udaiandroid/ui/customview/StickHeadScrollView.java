/*
 * Extends NestedScrollView so that, as a nested-scroll parent, it scrolls itself before a nested
 * child: vertical pre-scrolls and pre-flings are consumed while this view can still move.
 * attachStickyHead registers a StickHeadLayoutListener on the view tree with this view and both
 * header views.
 */
package com.jalvino.udaiandroid.ui.customview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import app.ui.widget.StickHeadLayoutListener;

/**
 * 顶部悬浮的ScrollView
 */
public class StickHeadScrollView extends NestedScrollView {

    public StickHeadScrollView(Context context) {
        this(context, null);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置监听滚动
     *
     * @param title            悬浮的头部对象
     * @param placeHolderTitle 原有的头部对象
     */
    public void attachStickyHead(View title, View placeHolderTitle) {
        //注册监听滚动
        getViewTreeObserver().addOnGlobalLayoutListener(
                new StickHeadLayoutListener(this, placeHolderTitle, title)
        );
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        //只接受竖直方向的嵌套滚动
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // The bottom is reached when scrollY is at least the child height minus the view height.
        // There the fling is left to the child; otherwise this view flings with the vertical
        // velocity and consumes it.
        if (getScrollY() >= (getChildAt(0).getHeight() - getHeight())) {
            return false;
        } else {
            fling((int) velocityY);
            return true;
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Runs only when no ancestor consumed the pre-scroll. Downward moves are taken while this
        // view is above its bottom, and upward ones while it is below its top and the target
        // cannot scroll up. consumed[1] then reports the whole dy.
        if (!dispatchNestedPreScroll(dx, dy, consumed, null)) {
            //是否向下滚动
            boolean hiddenTop = dy > 0 && getScrollY() < (getChildAt(0).getHeight() - getHeight());
            //是否向上滚动
            boolean showTop = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
            if (hiddenTop || showTop) {
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
    }
}
