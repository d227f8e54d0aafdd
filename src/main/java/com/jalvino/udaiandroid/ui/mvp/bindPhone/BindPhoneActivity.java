/*
 * Links a phone number to the wxOpenId passed in: the open id arrives as an intent extra, the user
 * requests an SMS code, and then submits phone, code and open id. LoginPresenter answers through
 * showCodeSent, showLogin or showError. On success the login bean is kept both in BaseApplication
 * and in preferences, the main screen starts and this screen closes.
 */
package com.jalvino.udaiandroid.ui.mvp.bindPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import app.ui.flow.login.LoginPresenter;
import app.ui.flow.login.LoginView;
import app.util.ActivityStack;
import app.util.SmsCountDownTimer;
import app.util.SpUtils;
import app.util.ToastUtils;

public class BindPhoneActivity extends BaseActivity implements LoginView, View.OnClickListener {

    public FrameLayout backLayout;
    public EditText phoneInput;
    public EditText codeInput;
    public Button sendCodeButton;
    public Button loginButton;


    public LoginPresenter presenter;
    public String wxOpenId;

    /**
     * Stores wxOpenId under the key that readWxOpenId reads back; a missing extra comes back as
     * null.
     */
    public static void start(Context context, String wxOpenId) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("wxOpenId", wxOpenId);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are looked up before listeners are attached, because setClickListeners
        // dereferences the view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);


        readWxOpenId();


        initViews();


        setClickListeners();

        initPresenter();
    }


    private void readWxOpenId() {
        wxOpenId = getIntent().getStringExtra("wxOpenId");
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////                 初始化                  /////////////////
    ///////////////////////////////////////////////////////////////////////////

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        sendCodeButton = (Button) findViewById(R.id.btn_code);
        loginButton = (Button) findViewById(R.id.btn_login);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
    }

    private void setClickListeners() {
        backLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new LoginPresenter(this);
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////                 点击事件                //////////////////
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:

                ActivityStack.getInstance().finishActivity(this, true);

                break;
            case R.id.btn_login:

                // Inputs are trimmed before sending, and empty fields go through as empty strings,
                // because no check is made here.
                presenter.login(phoneInput.getText().toString().trim(), codeInput.getText().toString().trim(), wxOpenId);

                break;
            case R.id.btn_code:

                presenter.requestVerifyCode(phoneInput.getText().toString().trim());
                break;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////                 网络请求                 /////////////////
    ///////////////////////////////////////////////////////////////////////////


    /**
     * 发送验证码成功
     */
    @Override
    public void showCodeSent() {
        ToastUtils.showShort(this, "获取验证码成功,请注意查收短信");
        // Runs a 60-second countdown on the send-code button, ticking every 1000 ms.
        new SmsCountDownTimer(sendCodeButton, 60 * 1000, 1000).start();
    }

    /**
     * 登录完成
     */
    @Override
    public void showLogin(LoginBean loginBean) {

        ToastUtils.showShort(this, "绑定成功");

        // The isLogin flag, the static loginBean and the stored loginBean are all written before
        // MainActivity starts, so they are in place for it.
        SpUtils.put(this, "isLogin", true);

        BaseApplication.loginBean = loginBean;

        SpUtils.putLoginBean(this, "loginBean", loginBean);

        MainActivity.start(this);

        // This screen is finished right after MainActivity starts, so back does not return here.
        ActivityStack.getInstance().finishActivity(this, true);

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }
}
