/*
 * Share sheet popup for the activity. initView finds the WeChat, moments, QQ and Qzone rows and
 * the cancel button in the content view, initListener binds each to a listener that holds this
 * popup, and initWindow adds the listener that undims the activity when the popup closes.
 */
package app.share;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import app.ui.dialog.BaseDialog;

public class SharePopup extends BaseDialog {

    /**
     * Every click listener reaches the bitmap, shareType, shareBean and the popup to dismiss
     * through this field.
     */
    public final ShareActivity activity;

    public SharePopup(ShareActivity activity, Context context, int layoutResId, int width, int height) {
        super(context, layoutResId, width, height);
        this.activity = activity;
    }

    /**
     * 控件
     */
    public LinearLayout wechatLayout, friendLayout, qqLayout, zoneLayout;
    /**
     * Set by initView; null until then.
     */
    public Button cancelButton;

    /**
     * Needs initView to have run first, otherwise these fields are still null.
     */
    @Override
    public void initListener() {
        /**
         * 微信
         */
        wechatLayout.setOnClickListener(new WeChatClickListener(this));
        /**
         * 朋友圈
         */
        friendLayout.setOnClickListener(new FriendClickListener(this));
        /**
         * QQ
         */
        qqLayout.setOnClickListener(new QqClickListener(this));
        /**
         * QQ空间
         */
        zoneLayout.setOnClickListener(new ZoneClickListener(this));
        /**
         * 取消
         */
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void initView() {
        // The layout must contain ll_wx, ll_friend, ll_qq, ll_zone and btn_cancel, or the matching
        // field is left null and initListener fails on it.
        View view = getContentView();
        /**
         * 微信
         */
        wechatLayout = view.findViewById(R.id.ll_wx);
        /**
         * 朋友圈
         */
        friendLayout = view.findViewById(R.id.ll_friend);
        /**
         * QQ
         */
        qqLayout = view.findViewById(R.id.ll_qq);
        /**
         * 取消
         */
        cancelButton = view.findViewById(R.id.btn_cancel);
        /**
         * QQ空间
         */
        zoneLayout = view.findViewById(R.id.ll_zone);
    }

    @Override
    public void initWindow() {
        // super runs first, and only after it is getPopupWindow used here.
        super.initWindow();

        // PopupWindow keeps a single dismiss listener, so a later setOnDismissListener call would
        // replace this one.
        getPopupWindow().setOnDismissListener(new PopupDismissListener(this));
    }
}
