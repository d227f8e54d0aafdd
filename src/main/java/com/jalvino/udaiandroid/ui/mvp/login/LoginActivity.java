/*
 * Logs a user in either by phone number plus SMS code or through WeChat authorization, then stores
 * the result. Button taps go to onClick, which checks the network (and, for login, the agreement
 * box) before calling LoginPresenter, which answers through the LoginView callbacks. The WeChat
 * path first asks for the phone-state permission through AndPermission and then sends an auth
 * request to WeChat. The reply comes back as a "bindWX" broadcast to WxLoginReceiver, which is
 * registered in onCreate and unregistered in onDestroy. A successful login writes "isLogin" and
 * the LoginBean to preferences and BaseApplication, starts MainActivity and finishes this screen.
 */
package com.jalvino.udaiandroid.ui.mvp.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.bindPhone.BindPhoneActivity;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import app.login.LoginPresenter;
import app.login.LoginView;
import app.login.PermissionDeniedCallback;
import app.login.PermissionGrantedCallback;
import app.login.UserAgreementSpan;
import app.login.UserRuleSpan;
import app.login.WxLoginReceiver;
import app.util.ActivityStack;
import app.util.NetworkUtils;
import app.util.SmsCountDownTimer;
import app.util.SpUtils;
import app.util.ToastUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {


    public ImageView logoView;
    public EditText phoneEdit;
    public EditText codeEdit;
    public Button sendCodeButton;
    public CheckBox agreeCheck;
    public TextView agreeText;
    public Button loginButton;
    public Button weixinButton;

    public LoginPresenter presenter;


    /**
     * Built with this activity so it can call back into it; it only receives broadcasts between
     * registerWxReceiver and onDestroy.
     */
    public BroadcastReceiver wxReceiver = new WxLoginReceiver(this);// 回调处理，此类继承BroadcastReceiver

    /**
     * Static entry point that lets code outside this class trigger the private WeChat request.
     */
    public static void launchWxAuth(LoginActivity loginActivity) {
        loginActivity.sendWxAuthRequest();// 向微信发送登录请求
    }

    /**
     * 登录方法：没有登录状态，通过此方法跳转到登录页面
     */
    public static void start(Context context) {
        // The flag is cleared first, so other screens such as InfoActivity see the user as logged
        // out until a login succeeds.
        SpUtils.put(context, "isLogin", false);
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViews();
        initListeners();
        initAgreementText();
        initPresenter();
        registerWxReceiver();
    }

    @Override
    public void showPhoneLoginResult(LoginBean loginBean) {
        // A null bean leaves the user on this screen with nothing stored.
        if(loginBean!=null){
            SpUtils.put(this,"isLogin",true);
            ToastUtils.showShort(this,"登录成功");
            SpUtils.putLoginBean(this,"loginBean",loginBean);
            // Kept both in preferences and in the static BaseApplication.loginBean, so it is
            // available after a restart as well as in memory.
            BaseApplication.loginBean = loginBean;

            MainActivity.start(this);
            ActivityStack.getInstance().finishActivity(this,true);
        }
    }

    @Override
    public void showCodeSent() {
        ToastUtils.showShort(this, "发送验证码成功，请注意查收");
        // The timer gets the send-code button, a span of 60,000 ms and a step of 1,000 ms, which
        // makes 60 one-second ticks.
        new SmsCountDownTimer(sendCodeButton, 60000L, 1000L).start();
    }

    @Override
    public void showWxLoginResult(LoginBean loginBean) {
        if (loginBean != null) {
            // A userid of 0 means no phone number is bound to the WeChat account, so the open id
            // goes to BindPhoneActivity, nothing is stored, and this screen stays open.
            if (loginBean.getUserid() == 0) {   //用户未绑定手机号
                BindPhoneActivity.start(this, loginBean.getWxopenid());
            } else if(loginBean.getUserid()!=0){
                ToastUtils.showShort(this, "登录成功");
                SpUtils.put(this, "isLogin", true);
                SpUtils.putLoginBean(this, "loginBean", loginBean);
                BaseApplication.loginBean = loginBean;

                MainActivity.start(this);
                ActivityStack.getInstance().finishActivity(this, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // Only trimmed; the number's format is not checked here.
                String telephone = phoneEdit.getText().toString().trim();
                if (NetworkUtils.isConnected(this)) {
                    presenter.requestVerifyCode(telephone);
                } else {
                    ToastUtils.showShort(this, "暂无网络，请检查网络是否连接");
                }
                break;
            case R.id.btn_login:
                // Login is blocked until the agreement box is ticked; initAgreementText ticks it
                // by default.
                if (!agreeCheck.isChecked()) {
                    ToastUtils.showShort(this, "请勾选协议");
                    return;
                }
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                if(NetworkUtils.isConnected(this)){
                    presenter.login(phone,code);
                }else{
                    ToastUtils.showShort(this,"暂无网络，请检查网络是否连接");
                }
                break;
            case R.id.btn_weixin:
                // 先申请读取手机状态的权限
                String[] permission = new String[1];
                permission[0] = Manifest.permission.READ_PHONE_STATE;
                // The granted and denied outcomes go to PermissionGrantedCallback and
                // PermissionDeniedCallback, both built with this activity.
                AndPermission.with(this)
                        .runtime()
                        .permission(permission)// 需要权限的名称
                        .onGranted(new PermissionGrantedCallback(this))// 权限允许时的处理
                        .onDenied(new PermissionDeniedCallback(this))// 权限拒绝时的处理
                        .start();// 开始执行
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerWxReceiver in onCreate; without it the receiver would stay registered
        // and keep a reference to this destroyed activity.
        unregisterReceiver(wxReceiver);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(this,error);
    }

    private void findViews() {
        logoView = (ImageView) findViewById(R.id.iv_icon);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        sendCodeButton = (Button) findViewById(R.id.btn_code);
        agreeCheck = (CheckBox) findViewById(R.id.cb_read);
        agreeText = (TextView) findViewById(R.id.tv_agree);
        loginButton = (Button) findViewById(R.id.btn_login);
        weixinButton = (Button) findViewById(R.id.btn_weixin);
    }

    private void initListeners() {
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    private void initAgreementText() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String tag0 = "阅读知晓并同意";
        String tag1 = "《易贷用户使用协议》";
        String tag2 = "和";
        String tag3 = "《易贷用户使用规范》";
        spanBuilder.append(tag0 + tag1 + tag2 + tag3);
        // Span ranges are character offsets in the joined string. tag0 has 7 characters and tag1
        // has 10, so the agreement link covers [7, 17); tag2 adds 1, so the rules link covers [18,
        // 28).
        spanBuilder.setSpan(new UserAgreementSpan(this), tag0.length(), tag0.length() + tag1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new UserRuleSpan(this), tag0.length() + tag1.length() + tag2.length(), tag0.length() + tag1.length() + tag2.length() + tag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(spanBuilder);
        agreeCheck.setChecked(true);
    }

    /**
     * 动态注册接收 bindWX 广播的接收器
     */
    private void registerWxReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("bindWX");
        registerReceiver(wxReceiver, filter);
    }

    private void sendWxAuthRequest() {
        final SendAuth.Req req = new SendAuth.Req();// 微信登录
        req.scope = "snsapi_userinfo";
        req.state = "udai";
        // The app id is read from preferences under "wxappid" with an empty default, and the same
        // value is used to create and to register the API.
        String AppId = (String) SpUtils.get(this, "wxappid", "");
        final IWXAPI api = WXAPIFactory.createWXAPI(this.getApplicationContext(), AppId);// 应用注册
        api.registerApp(AppId);
        api.sendReq(req);
    }

}
