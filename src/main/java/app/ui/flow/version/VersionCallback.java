package app.ui.flow.version;

import com.jalvino.udaiandroid.bean.VersionBean;

import app.ui.base.BaseCallback;

/**
 * Callback to public results for load version.
 */
public interface VersionCallback extends BaseCallback {

    /**
     * Callback method when get version.
     *
     * @param version The version bean which will be displayed
     */
    void onVersion(VersionBean version);
}
