/*
 * Shows all toasts through one shared Toast, so a new message replaces the current toast's text
 * and duration instead of stacking another. The Toast is built from the first caller's Context and
 * kept afterwards, so later contexts are not used. While the static enabled flag is false, show
 * and cancel calls do nothing.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;
    public static Boolean enabled = true ;

    public ToastUtils() {
        // Any instantiation throws, so the class is used only through its static members.
        throw new UnsupportedOperationException("u can't instantiate");
    }

    /**
     * 长时间显示Toast
     *
     * @param content
     */

    public static void showLong(Context context, String content) {
        if(enabled) {
            if (null == toast) {
                toast = Toast.makeText(context, content, Toast.LENGTH_LONG);

            } else {
                toast.setText(content);
                toast.setDuration(Toast.LENGTH_LONG);

            }
            toast.show();
        }
    }

    /**
     * 短时间显示Toast
     *
     * @param content
     */
    public static void showShort(Context context, String content) {
        if(enabled) {
            if (null == toast) {
                toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);

            } else {
                toast.setText(content);
                toast.setDuration(Toast.LENGTH_SHORT);

            }
            toast.show();
        }
    }

    /**
     *取消显示
     */
    public static void cancel(){

        if(enabled) {
            if (toast != null) {
                toast.cancel();
            }
        }
    }
    public static void setEnabled(boolean result){
        enabled = result ;

    }
}
