/*
 * Broadcast receiver that reads a union id from the "DataWX" extra and starts a union-id login
 * through the activity's presenter.
 */
package app.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;

public class WxLoginReceiver extends BroadcastReceiver {

    public final LoginActivity activity;

    public WxLoginReceiver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields null, which goes to loginByWx as it is, because that path does no
        // input checks.
        String unionId = intent.getStringExtra("DataWX");
        activity.presenter.loginByWx(unionId);
    }
}
