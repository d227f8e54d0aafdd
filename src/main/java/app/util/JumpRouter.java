/*
 * Turns a banner or dialog jump description into navigation. Source "inner" picks an in-app screen
 * by key, while other sources open the value as a web page under the given title. Banner jumps
 * handle five keys and open the web view only for source "outer". Dialog jumps handle only
 * "appShare" and send every non-inner source to the web view. Unknown or empty keys do nothing.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.bean.DialogNewBean;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;
import com.jalvino.udaiandroid.ui.mvp.invite.InviteActivity;
import com.jalvino.udaiandroid.ui.mvp.myteam.MyTeamActivity;
import com.jalvino.udaiandroid.ui.mvp.sort.SortActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

/**
 * Banner、弹窗 跳转路由
 */
public class JumpRouter {
    /**
     * jumpBean must be non-null, since getSource is called on it directly; a source other than
     * "inner" or "outer" does nothing.
     */
    public static void jump(Context mContext, BannerBean.JumpDOBean jumpBean, String title) {
        if (TextUtils.equals(jumpBean.getSource(), "inner")) {//app内部跳转
            if (!TextUtils.isEmpty(jumpBean.getKey())) {
                if (TextUtils.equals(jumpBean.getKey(), "appShare")) { //appShare,打开分享界面
                    InviteActivity.start(mContext);
                } else if (TextUtils.equals(jumpBean.getKey(), "cateLoan")) {//打开某个筛选的分类页面
                    String value = jumpBean.getValue();
                    // The value is "cateId,productId": for "2,15", the text after the first comma
                    // gives productId 15 and the text before it gives cateId 2. A value with no
                    // comma or with non-numeric parts throws.
                    int productId = Integer.parseInt(value.substring(value.indexOf(",") + 1));
                    int cateId = Integer.parseInt(value.substring(0, value.indexOf(",")));
                    SortActivity.startActivity(mContext, title, productId, cateId);
                } else if (TextUtils.equals(jumpBean.getKey(), "qqService")) {//打开QQ服务
                    ServiceUtils.callService(mContext);
                } else if (TextUtils.equals(jumpBean.getKey(), "team")) {//跳转到我的团队
                    MyTeamActivity.start(mContext);
                } else if (TextUtils.equals(jumpBean.getKey(), "detail")) {//打开产品详情
                    String value = jumpBean.getValue();
                    int productId = Integer.parseInt(value.substring(value.indexOf(",") + 1));
                    int cateId = Integer.parseInt(value.substring(0, value.indexOf(",")));
                    // cateId 3 maps to 0 and any other cateId maps to 1, so "3,42" opens product
                    // 42 with 0.
                    DetailActivity.startDetail(mContext, productId, cateId == 3 ? 0 : 1);
                }
            }
        } else if (TextUtils.equals(jumpBean.getSource(), "outer")) {//跳转其他链接
            WebViewActivity.start(mContext, jumpBean.getValue(), title);
        }
    }

    /**
     * Inner keys other than "appShare" do nothing, while any non-inner source, including null,
     * opens the value in the web view.
     */
    public static void jump(Context mContext, DialogNewBean.JumpDOBean jumpBean, String title) {
        if (TextUtils.equals(jumpBean.getSource(), "inner")) {//app内部跳转
            if (!TextUtils.isEmpty(jumpBean.getKey())) {
                if (TextUtils.equals(jumpBean.getKey(), "appShare")) { //appShare,打开分享界面
                    InviteActivity.start(mContext);
                }
            }
        } else {//跳转其他链接
            WebViewActivity.start(mContext, jumpBean.getValue(), title);
        }
    }
}
