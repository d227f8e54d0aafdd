// Stand-in for the youth Banner library (com.youth.banner), which is not served here: the interface of a banner page loader.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Image loader interface
 *
 * @param <T> view type
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    /**
     * Instantiate a view
     *
     * @param context of the view
     * @return view
     */
    T createImageView(Context context);

    /**
     * Update view with provided data
     *
     * @param context of the view
     * @param data    item data
     * @param view    to bind data to
     */
    void displayImage(Context context, Object data, T view);

}
