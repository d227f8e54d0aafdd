/*
 * Dialog button handler on the settings screen that clears the app cache and refreshes the cache
 * size label. The steps run in order on the calling thread: a starting toast, the clear, the new
 * size, then a finishing toast.
 */
package app.setting;

import android.content.DialogInterface;

import com.jalvino.udaiandroid.ui.mvp.setting.SettingActivity;

import app.util.CacheUtil;
import app.util.ToastUtils;

public class ClearCacheListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public ClearCacheListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtils.showShort(activity, "正在清理缓存");
        CacheUtil.clearAllCache(activity);
        try {
            // The size is read after clearing, so the label shows what is left. If reading it
            // throws, the label keeps its old text and the finishing toast still appears.
            activity.cacheText.setText(CacheUtil.getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.showShort(activity, "清理缓存完成");
    }
}
