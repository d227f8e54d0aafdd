/*
 * The real-name screen's view, which must close itself after a successful submission.
 */
package app.login;

import app.ui.base.BaseView;

public interface RealNameView extends BaseView {
    void close();
}
