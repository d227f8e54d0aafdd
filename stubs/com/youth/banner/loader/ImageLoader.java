// Stand-in for the youth Banner library (com.youth.banner), which is not served here: a page loader whose pages are ImageViews.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 一个抽象的类 ImageLoader
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    /**
     * 创建 ImageView
     */
    @Override
    public ImageView createImageView(Context context) {
        // Only creation is shared here; every subclass must still implement displayImage.
        return new ImageView(context);
    }

}
