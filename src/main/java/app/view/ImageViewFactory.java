package app.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 一个抽象的类 ImageViewFactory
 */
public abstract class ImageViewFactory implements ViewFactory<ImageView> {

    /**
     * 创建 ImageView
     */
    @Override
    public ImageView createView(Context context) {
        // Only creation is shared here; every subclass must still implement bindView.
        return new ImageView(context);
    }

}
