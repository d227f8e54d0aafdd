/*
 * Permission-request callback for approval. Once the permissions are granted, it starts the
 * version check through the activity's updater.
 */
package app.ui.flow.version;

import com.jalvino.udaiandroid.ui.mvp.above.AboveActivity;

import java.util.List;

/**
 * 权限授权成功时的回调处理
 */
public class PermissionGrantedListener implements com.yanzhenjie.permission.Action<List<String>> {

    /** 当前调用的界面 */
    public final AboveActivity activity;

    public PermissionGrantedListener(AboveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> data) {
        // 检查版本更新
        activity.updater.checkVersion();
    }
}
