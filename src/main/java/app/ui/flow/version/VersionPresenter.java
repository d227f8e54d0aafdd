/*
 * Links a VersionView to a VersionModel. checkVersion asks the model to load the latest version,
 * and a new VersionResultAdapter routes the result or error to the view.
 */
package app.ui.flow.version;

/**
 * The Presenter of Version which has completed all logic for version.
 */
public class VersionPresenter {

    /** The interface for version view */
    public VersionView view;
    /** The interface to load version from model */
    public VersionLoader model;

    public VersionPresenter(VersionView view) {
        this.view = view;
        this.model = new VersionModel();
    }

    /**
     * Check the latest version of app.
     */
    public void checkVersion() {
        model.loadVersion(new VersionResultAdapter(this));
    }
}
