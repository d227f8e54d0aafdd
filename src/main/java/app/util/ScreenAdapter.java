/*
 * Rescales the application's and the activity's display metrics so that 375 density units span the
 * screen width. The first call records the original densities and registers a FontScaleListener.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

public class ScreenAdapter {

    public static float density;
    public static float scaledDensity;

    public static float setScaledDensity(float scaledDensity) {
        ScreenAdapter.scaledDensity = scaledDensity;
        return scaledDensity;
    }

    public static void adaptScreen(Activity activity, Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        if (density == 0) {
            density = metrics.density;
            scaledDensity = metrics.scaledDensity;
            // 字体跟随系统设置变化的 listener
            application.registerComponentCallbacks(new FontScaleListener(application));
        }
        // For a 1080-pixel width, td is 2.88 and densityDpi is 460 (160 × 2.88 = 460.8,
        // truncated). tsd keeps the original ratio of font scale to density.
        float td = metrics.widthPixels / 375f;
        float tsd = scaledDensity / density * td;
        int td80 = (int) (160 * td);
        metrics.density = td;
        metrics.scaledDensity = tsd;
        metrics.densityDpi = td80;

        DisplayMetrics actMetrics = activity.getResources().getDisplayMetrics();
        actMetrics.density = td;
        actMetrics.scaledDensity = tsd;
        actMetrics.densityDpi = td80;
    }
}
