package app.update;

import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import java.util.List;

public class PermissionGrantedCallback implements d.h.a.a_2<List<String>> {

    public final MainActivity activity;

    public PermissionGrantedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> l) {
        UpdatePresenter manager = MainActivity.getUpdateManager(activity);
        //  从服务器获取最新版本
        manager.checkVersion();
    }
}
