package app.callback;

/**
 * 已废弃的 int 回调。
 */
@Deprecated
public interface LegacyIntCallback {

    /**
     * Same signature as IntCallback, so one lambda fits either type.
     */
    void accept(int i);
}
