package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class ShareHelper {
    public static ShareHelper instance;
    public Tencent tencent;
    /**
     * The listener of the last share, for the QQ result that comes back through onActivityResult.
     */
    public IUiListener listener;
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * The lock is taken on every call. Only the first caller's context builds the instance, and
     * later contexts are ignored.
     */
    public static ShareHelper getInstance(Context context) {
        synchronized (ShareHelper.class) {
            if (instance == null) {
                instance = new ShareHelper(context);
            }
        }
        return instance;
    }

    public ShareHelper(Context context) {
        tencent = Tencent.createInstance((String) SpUtils.get(context, "qqappid", APP_ID), context);
    }

    /**
     * 分享超链接
     */
    public void shareWebPage(Activity context, String title, String newsUrl, IUiListener lis) {
        // These keys and req_type values are passed unchanged to tencent.shareToQQ.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("targetUrl", newsUrl);
        params.putString("title", title);
        listener = lis;
        tencent.shareToQQ(context, params, lis);
    }

    /**
     * 分享图片
     */
    public void shareImage(Activity context, String picUrl, IUiListener lis) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", picUrl);
        // appName is null when getAppName fails.
        params.putString("appName", getAppName(context));
        params.putInt("req_type", 5);
        listener = lis;
        tencent.shareToQQ(context, params, lis);
    }

    /**
     * 获取APP的名字
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                .getPackageInfo(
                    context.getPackageName(), 0);
            int labelRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(
                labelRid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 分享本地图片 保存到手机中的图片
     *
     * @param picUrl 图片地址
     */
    public void shareLocalImage(Activity mContext, String picUrl, IUiListener lis) {

        // A null or empty path returns without sharing, and lis is never called.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", picUrl);  // 图片的本地路径
        params.putInt("cflag", 1);
        listener = lis;
        tencent.shareToQQ(mContext, params, lis);
    }

    /**
     * 分享结构化文本信息
     *
     * @param newsUrl 网址
     * @param newsPic 网址的图
     * @param newsMsg 信息
     */
    public void shareNews(Activity context, String newsPic, String newsUrl, String newsMsg, IUiListener lis) {
        // newsMsg is used as both title and summary. The image list always holds exactly one
        // entry, even when newsPic is null. The share goes through tencent.shareToQzone, not shareToQQ.
        Bundle params = new Bundle();
        params.putInt("req_type", 0);  // 类型
        params.putString("title", newsMsg);  // 内容
        params.putString("summary", newsMsg);
        params.putString("targetUrl", newsUrl); // 超链接
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(newsPic);
        params.putStringArrayList("imageUrl", imgs); // 网络图片
        listener = lis;
        tencent.shareToQzone(context, params, lis);
    }
}
