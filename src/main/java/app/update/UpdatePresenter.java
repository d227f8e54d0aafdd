/*
 * Connects UpdateView to two models: version checks go through VersionModel and report through
 * UpdateVersionCallback, and Umeng token uploads go through UpdateModelImpl and report through
 * UpdateCallback. Each call creates a fresh callback.
 */
package app.update;

import app.ui.flow.version.VersionLoader;
import app.ui.flow.version.VersionModel;

public class UpdatePresenter {

    public UpdateView view;
    public VersionLoader versionModel;
    public UpdateModel updateModel;

    public UpdatePresenter(UpdateView view) {
        this.view = view;
        this.versionModel = new VersionModel();
        this.updateModel = new UpdateModelImpl();
    }

    public void checkVersion() {
        versionModel.loadVersion(new UpdateVersionCallback(this));
    }

    public void setUmengToken(final String token) {
        updateModel.setUmengToken(token, new UpdateCallback(this));
    }
}
