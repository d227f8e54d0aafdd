package app.login2;

import app.ui.base.BaseCallback;

public interface RealNameCallback extends BaseCallback {

    void onSuccess();
}
