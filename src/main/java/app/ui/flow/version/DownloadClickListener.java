/*
 * Handles the download button of the update dialog by passing the new version's download URL to
 * the activity, which shows the download dialog.
 */
package app.ui.flow.version;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.jalvino.udaiandroid.bean.VersionBean;
import com.jalvino.udaiandroid.ui.mvp.above.AboveActivity;

import app.util.ToastUtils;

/**
 * 点击下载软件更新的处理
 */
public class DownloadClickListener implements DialogInterface.OnClickListener {

    /** 当前调用的界面 */
    public final AboveActivity activity;
    /** 软件最新版本属性 */
    public final VersionBean version;

    public DownloadClickListener(AboveActivity activity, VersionBean version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = version.getUrl();
        // A null or empty URL is not passed on. The user gets a short toast asking to try again
        // later, and no download starts.
        if (!TextUtils.isEmpty(url)) {
            activity.showDownloadDialog(url);
        } else {
            ToastUtils.showShort(activity, "下载地址有误，请稍后再请求");
        }
    }
}
