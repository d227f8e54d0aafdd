/*
 * Collects a name, phone, card number and id number and asks BankCardPresenter to bind the card.
 * The presenter answers through finishBind, which toasts and closes the screen, or through
 * showError, which toasts the message and leaves the form filled for another try.
 */
package com.jalvino.udaiandroid.ui.mvp.bindbankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.base.BaseActivity;

import app.ui.flow.bankcard.BankCardPresenter;
import app.ui.flow.bankcard.BankCardView;
import app.util.ActivityStack;
import app.util.ToastUtils;

public class BindBankCardActivity extends BaseActivity implements View.OnClickListener, BankCardView {

    public FrameLayout backLayout;
    public EditText nameInput;
    public EditText phoneInput;
    public EditText cardInput;
    public EditText idInput;
    public Button bindButton;

    public BankCardPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindBankCardActivity.class));
    }

    /**
     * Views are found before listeners are attached, because setClickListeners dereferences
     * backLayout and bindButton.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);

        initViews();


        setClickListeners();

        initPresenter();
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////                 初始化                  /////////////////
    ///////////////////////////////////////////////////////////////////////////

    private void initViews() {
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        nameInput = (EditText) findViewById(R.id.et_name);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        cardInput = (EditText) findViewById(R.id.et_card);
        idInput = (EditText) findViewById(R.id.et_id);
        bindButton = (Button) findViewById(R.id.btn_bind);
    }

    private void setClickListeners() {
        backLayout.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new BankCardPresenter(this);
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
            case R.id.btn_bind:

                // All four fields are trimmed and passed even when empty, because this class does
                // no validation; the activity itself and true go in as the first two arguments.
                String name = nameInput.getText().toString().trim();
                String phone = phoneInput.getText().toString().trim();
                String card = cardInput.getText().toString().trim();
                String id = idInput.getText().toString().trim();

                presenter.bindCard(this, true, name, phone, card, id);

                break;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //////////////////               结束流程                 /////////////////
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public void finishBind() {

        // Shows the success toast first, then closes through ActivityStack; no result is returned
        // to the caller.
        ToastUtils.showShort(this, "绑定成功");

        ActivityStack.getInstance().finishActivity(this, true);

    }

    @Override
    public void showError(String msg) {
        // The form is not cleared, so the user can correct the entries and tap bind again.
        ToastUtils.showShort(this, msg);
    }
}
