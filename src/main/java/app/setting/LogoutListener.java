/*
 * Confirms logout from the settings screen. It records the logged-out state, drops the login data
 * held in memory, shows a toast, opens the login screen and finishes the activities tracked by
 * ActivityStack.
 */
package app.setting;

import android.content.DialogInterface;

import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;
import com.jalvino.udaiandroid.ui.mvp.setting.SettingActivity;

import app.util.ActivityStack;
import app.util.SpUtils;
import app.util.ToastUtils;

public class LogoutListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public LogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The stored "isLogin" flag is cleared together with the static loginBean, so both the
        // saved preference and the login held in memory are reset.
        SpUtils.put(activity, "isLogin", false);
        BaseApplication.loginBean = null;
        ToastUtils.showShort(activity, "退出成功");
        // The login screen is started while this activity is still running; finishAll then closes
        // the activities that ActivityStack holds.
        LoginActivity.start(activity);
        ActivityStack.getInstance().finishAll();
    }
}
