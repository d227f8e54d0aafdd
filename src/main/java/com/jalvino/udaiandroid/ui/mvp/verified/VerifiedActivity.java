package com.jalvino.udaiandroid.ui.mvp.verified;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.base.BaseActivity;

import app.login.RealNamePresenter;
import app.login.RealNameView;
import app.util.ActivityStack;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

public class VerifiedActivity extends BaseActivity implements View.OnClickListener, RealNameView {
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText cardEdit;
    public Button saveButton;
    public FrameLayout backButton;
    public RealNamePresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, VerifiedActivity.class);
        context.startActivity(starter);
    }

    private void bindListeners() {
        this.saveButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new RealNamePresenter(this);
    }

    private void bindViews() {
        this.nameEdit = (EditText) findViewById(R.id.et_name);
        this.phoneEdit = (EditText) findViewById(R.id.et_phone);
        this.cardEdit = (EditText) findViewById(R.id.et_card);
        this.saveButton = (Button) findViewById(R.id.btn_save);
        this.backButton = (FrameLayout) findViewById(R.id.fl_back);
    }

    @Override
    public void close() {
        ToastUtils.showShort(VerifiedActivity.this, "实名认证信息已提交，等待认证");
        ActivityStack.getInstance().finishActivity(VerifiedActivity.this, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // The inputs are only trimmed here. Any checking of empty or malformed values is
                // left to the presenter, whose errors come back through showError.
                String name = nameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                String card = cardEdit.getText().toString().trim();
                presenter.submit(name, phone, card);
                break;
            case R.id.fl_back:
                // Hides the soft keyboard first, since one of the fields may still have focus when
                // the screen closes.
                KeyboardUtils.hideKeyboard(VerifiedActivity.this);
                ActivityStack.getInstance().finishActivity(VerifiedActivity.this, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);

        bindViews();
        bindListeners();
        initPresenter();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(VerifiedActivity.this, msg);
    }
}
