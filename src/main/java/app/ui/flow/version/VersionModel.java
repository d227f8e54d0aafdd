/*
 * Fetches the latest version from the server on the io scheduler and delivers the reply on the
 * main thread to a VersionSubscriber wrapping the given callback.
 */
package app.ui.flow.version;

import app.api.ApiClient;

/**
 * 获取软件最新版本实现类
 */
public class VersionModel implements VersionLoader {

    @Override
    public void loadVersion(VersionCallback callback) {
        ApiClient.getInstance().getVersion().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new VersionSubscriber(this, callback));
    }
}
