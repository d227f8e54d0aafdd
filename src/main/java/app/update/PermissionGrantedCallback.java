/*
 * Runs once the requested permissions are granted and starts the version check through the
 * activity's updateManager; the result comes back through UpdateVersionCallback.
 */
package app.update;

import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import java.util.List;

public class PermissionGrantedCallback implements com.yanzhenjie.permission.Action<List<String>> {

    public final MainActivity activity;

    public PermissionGrantedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> l) {
        UpdatePresenter manager = activity.updateManager;
        //  从服务器获取最新版本
        manager.checkVersion();
    }
}
