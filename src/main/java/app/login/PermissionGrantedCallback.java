/*
 * Action run once the requested permissions are granted. It ignores the granted list and starts
 * the flow in LoginActivity.launchWxAuth.
 */
package app.login;

import com.yanzhenjie.permission.Action;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;

import java.util.List;

public class PermissionGrantedCallback implements Action<List<String>> {

    public final LoginActivity activity;

    public PermissionGrantedCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        LoginActivity.launchWxAuth(activity);
    }
}
