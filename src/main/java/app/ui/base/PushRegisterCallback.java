/*
 * On successful push registration, passes the device token to the static BaseApplication.setUtdid.
 * A failed registration is ignored, so no token is stored by this callback.
 */
package app.ui.base;

import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Keeps the push device token that MainActivity reports to the server.
 */
public class PushRegisterCallback implements IUmengRegisterCallback {

    public final BaseApplication application;

    public PushRegisterCallback(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String deviceToken) {
        BaseApplication.setUtdid(deviceToken);
    }

    @Override
    public void onFailure(String s, String s1) {
    }
}
