package app.login2;

import com.jalvino.udaiandroid.app.base.BaseCallback;

public interface RealNameCallback extends BaseCallback {

    void onSuccess();
}
