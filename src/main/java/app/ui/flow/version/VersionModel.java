package app.ui.flow.version;

import app.api.ApiClient;

/**
 * 获取软件最新版本实现类
 */
public class VersionModel implements VersionLoader {

    @Override
    public void loadVersion(VersionCallback callback) {
        ApiClient.getInstance().getVersion().subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a()).subscribe(new VersionSubscriber(this, callback));
    }
}
