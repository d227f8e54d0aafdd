/*
 * Runs when the requested permissions are refused and only shows a short toast that some features
 * will be unavailable; the denied list is not inspected and this path starts no version check.
 */
package app.update;

import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import app.util.ToastUtils;

import java.util.List;

public class PermissionDeniedCallback implements com.yanzhenjie.permission.Action<List<String>> {

    public final MainActivity activity;

    public PermissionDeniedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> l) {
        ToastUtils.showShort(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
