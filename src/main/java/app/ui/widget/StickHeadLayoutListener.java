/*
 * Registered as a global layout listener. On the first layout pass where the scroll view has a
 * height, it removes itself and resizes the content once.
 */
package app.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.jalvino.udaiandroid.ui.customview.StickHeadScrollView;

/**
 * Once laid out, sizes the content below the head so that head plus content fill the scroll view:
 * scrolled to its bottom, the head then stays at the top and the content fills the rest.
 */
public class StickHeadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final StickHeadScrollView scrollView;
    public final View content;
    public final View head;

    public StickHeadLayoutListener(StickHeadScrollView scrollView, View content, View head) {
        this.scrollView = scrollView;
        this.content = content;
        this.head = head;
    }

    @Override
    public void onGlobalLayout() {
        // Not measured yet: wait for a later layout pass.
        if (scrollView.getHeight() <= 0) {
            return;
        }
        // Removed before resizing, because setLayoutParams requests another layout pass that would
        // call this method again.
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // Example: a 1600 px scroll view with a 400 px head gives the content 1200 px, so both
        // together fill exactly one screen of the scroll view.
        params.height = scrollView.getHeight() - head.getHeight();
        content.setLayoutParams(params);
    }
}
