package app.view;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * View Factory interface
 *
 * @param <T> view type
 */
public interface ViewFactory<T extends View> extends Serializable {

    /**
     * Instantiate a view
     *
     * @param context of the view
     * @return view
     */
    T createView(Context context);

    /**
     * Update view with provided data
     *
     * @param context of the view
     * @param data    item data
     * @param view    to bind data to
     */
    void bindView(Context context, Object data, T view);

}
