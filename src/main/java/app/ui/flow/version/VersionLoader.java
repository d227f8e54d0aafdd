package app.ui.flow.version;

/**
 * 获取软件最新版本接口
 */
public interface VersionLoader {

    /**
     * Load latest version of app.
     *
     * @param callback The component to call when done
     */
    void loadVersion(VersionCallback callback);
}
