/*
 * Permission-denied Action: whatever permissions are listed, it shows a short toast saying
 * required permissions are off and some features will be unavailable.
 */
package app.share;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import app.util.ToastUtils;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class PermissionDeniedHint implements Action<List<String>> {

    public final ShareActivity activity;

    public PermissionDeniedHint(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.showShort(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
