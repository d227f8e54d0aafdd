/*
 * Base for popup windows. The constructor only inflates the layout. getPopupWindow then lazily
 * builds a focusable PopupWindow of the stored width and height, and runs the hooks in a fixed
 * order: view, data, listener, window.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup built from a layout. The window and the subclass hooks run on the first getPopupWindow(),
 * after the subclass constructor has set its own fields.
 */
public abstract class BaseDialog {

    protected Context context;
    public View contentView;
    public PopupWindow popupWindow;
    public int width;
    public int height;

    public BaseDialog(Context context, int layoutResId, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // width and height given here decide the popup size.
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        if (popupWindow == null) {
            // The final true makes the popup focusable, so it receives touches and key events such
            // as back.
            popupWindow = new PopupWindow(contentView, width, height, true);
            // The hooks run once, only on the first call. Later calls return the same window, so
            // width or height changed after that has no effect.
            initView();
            initData();
            initListener();
            initWindow();
        }
        return popupWindow;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initWindow() {
    }
}
