package app.login2;

import com.jalvino.udaiandroid.app.base.BaseView;

public interface RealNameView extends BaseView {
    void close();
}
