package app.login2;

import app.ui.base.BaseView;

public interface RealNameView extends BaseView {
    void close();
}
