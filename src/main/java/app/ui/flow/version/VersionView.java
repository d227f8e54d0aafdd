package app.ui.flow.version;

import com.jalvino.udaiandroid.bean.VersionBean;

import app.ui.base.BaseView;

/**
 * The view to show version.
 */
public interface VersionView extends BaseView {

    /**
     * Show the version.
     *
     * @param version The version bean which will be displayed
     */
    void showVersion(VersionBean version);
}
