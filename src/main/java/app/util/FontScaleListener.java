/*
 * Keeps ScreenAdapter's stored scaled density in step with system font settings: each
 * configuration change with a positive font scale copies the application's current scaledDensity
 * into ScreenAdapter.
 */
package app.util;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class FontScaleListener implements ComponentCallbacks {

    public final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null
                && newConfig.fontScale > 0) {
            ScreenAdapter.setScaledDensity(application
                    .getResources()
                    .getDisplayMetrics().scaledDensity);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
