/*
 * View contract for the update flow: receive the latest version and confirm a completed token
 * upload.
 */
package app.update;

import com.jalvino.udaiandroid.bean.VersionBean;

import app.ui.base.BaseView;

public interface UpdateView extends BaseView {
    void showVersion(VersionBean bean);
    void showDone();
}
