/*
 * Permission-request callback for refusal. Whatever permissions are listed, it only shows a short
 * toast saying some features will be unavailable, and the version check is not started.
 */
package app.ui.flow.version;

import com.jalvino.udaiandroid.ui.mvp.above.AboveActivity;

import app.util.ToastUtils;

import java.util.List;

/**
 * 权限授权失败时的回调处理
 */
public class PermissionDeniedListener implements com.yanzhenjie.permission.Action<List<String>> {

    /** 当前调用的界面 */
    public final AboveActivity activity;

    public PermissionDeniedListener(AboveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtils.showShort(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
