package app.update;

import com.jalvino.udaiandroid.bean.VersionBean;

import app.client.core.ui.base.BaseView;

public interface UpdateView extends BaseView {
    void showVersion(VersionBean bean);
    void showDone();
}
