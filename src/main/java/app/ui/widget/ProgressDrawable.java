/*
 * Thin wrapper over the support library's CircularProgressDrawable. It takes its context from the
 * header view and renames the arrow and style setters.
 */
package app.ui.widget;

import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

/**
 * The spinning arrow of the pull-down header, drawn by the support library's circular progress
 * drawable. Style codes are the same: 0 large, 1 small.
 */
public class ProgressDrawable extends CircularProgressDrawable {

    public ProgressDrawable(View parent) {
        super(parent.getContext());
    }

    public void showArrow(boolean show) {
        setArrowEnabled(show);
    }

    public void updateSizes(int style) {
        setStyle(style);
    }
}
