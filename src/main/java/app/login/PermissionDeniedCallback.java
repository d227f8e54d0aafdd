/*
 * Action run when requested permissions are refused. It ignores which permissions were denied and
 * shows one fixed short toast on the login activity.
 */
package app.login;

import com.yanzhenjie.permission.Action;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;

import app.util.ToastUtils;

import java.util.List;

public class PermissionDeniedCallback implements Action<List<String>> {

    public final LoginActivity activity;

    public PermissionDeniedCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.showShort(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
