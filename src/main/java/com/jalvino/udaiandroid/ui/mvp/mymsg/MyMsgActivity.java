/*
 * Shows the signed-in user's profile and opens the verification screen: avatar, nickname,
 * real-name status, member id and referrer. onCreate finds the views, attaches the click handlers
 * and builds a MyMsgPresenter with this activity as its MyMsgView. It then asks the presenter for
 * the user info, and the answer comes back through showUserInfo or showError. showUserInfo also
 * copies avatar, nickname and auth status into the shared BaseApplication.loginBean, so that state
 * outlives this screen.
 */
package com.jalvino.udaiandroid.ui.mvp.mymsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.UserInfoBean;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.verified.VerifiedActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.mymsg.MyMsgView;
import app.mymsg.MyMsgPresenter;
import app.util.ToastUtils;
import app.util.ActivityStack;

public class MyMsgActivity extends BaseActivity implements View.OnClickListener, MyMsgView {
    public MyMsgPresenter presenter;

    public ImageView avatarView;
    public TextView nicknameView, authStatusView, vipIdView, vipTypeView, vipRecommendView;
    public FrameLayout verifiedLayout, backLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMsgActivity.class));
    }

    /**
     * The order matters: views must be found before listeners are attached to them, and the
     * presenter must exist before loadUserInfo calls it, or either step throws a
     * NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        initViews();
        setListeners();
        initPresenter();
        loadUserInfo();
    }

    private void loadUserInfo() {
        presenter.requestUserInfo(this,true);
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
        verifiedLayout.setOnClickListener(this);
    }

    private void initPresenter() {
        this.presenter = new MyMsgPresenter(this);
    }

    private void initViews() {
        avatarView = findViewById(R.id.iv_icon);
        nicknameView = findViewById(R.id.tv_nickname);
        authStatusView = findViewById(R.id.tv_is_real);
        vipIdView = findViewById(R.id.tv_vip_id);
        vipTypeView = findViewById(R.id.tv_vip_type);
        vipRecommendView = findViewById(R.id.tv_vip_recommend);
        verifiedLayout = findViewById(R.id.fl_verified);
        backLayout = findViewById(R.id.fl_back);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(MyMsgActivity.this, msg);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // A null bean leaves every view and the shared login bean as they were.
        if (userInfoBean != null){
            // circleCropTransform makes Glide crop the avatar into a circle before it is put into
            // avatarView.
            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            Glide.with(this).applyDefaultRequestOptions(requestOptions).load(userInfoBean.getFaceurl()).into(avatarView);
            // TextUtils.isEmpty covers both null and empty nicknames, which show the fallback
            // label 用户 instead.
            nicknameView.setText(TextUtils.isEmpty(userInfoBean.getNickname()) ? "用户" : userInfoBean.getNickname());
            // Only status -1 (未实名) and 9 (未通过认证) keep the verification row clickable; 0 and 1 turn
            // it off, so onClick cannot open VerifiedActivity. Any other value keeps the label and
            // clickability from before.
            if (userInfoBean.getAuthStatus() == -1){
                authStatusView.setText("未实名");
                verifiedLayout.setClickable(true);
            }else if (userInfoBean.getAuthStatus() == 0){
                authStatusView.setText("待审核");
                verifiedLayout.setClickable(false);
            }else if (userInfoBean.getAuthStatus() == 1){
                authStatusView.setText("已实名");
                verifiedLayout.setClickable(false);
            }else if (userInfoBean.getAuthStatus() == 9){
                authStatusView.setText("未通过认证");
                verifiedLayout.setClickable(true);
            }
            vipIdView.setText(String.valueOf(userInfoBean.getUserid()));
            // A referrer id of 0 shows the label 平台; any other id is shown as its number, e.g.
            // 1234 shows "1234".
            if (userInfoBean.getRecomuserid() == 0){
                vipRecommendView.setText("平台");
            }else{
                vipRecommendView.setText(String.valueOf(userInfoBean.getRecomuserid()));
            }
            // The shared bean receives the raw nickname, not the fallback label, and is updated
            // only when a login bean exists.
            if (BaseApplication.loginBean != null) {
                BaseApplication.loginBean.setFaceurl(userInfoBean.getFaceurl());
                BaseApplication.loginBean.setNickname(userInfoBean.getNickname());
                BaseApplication.loginBean.setAuthStatus(userInfoBean.getAuthStatus());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // fl_verified only reaches this switch while it is clickable, which showUserInfo decides
        // from the auth status.
        switch (v.getId()){
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this,true);
                break;
            case R.id.fl_verified:
                VerifiedActivity.start(this);
                break;
        }
    }
}
