/*
 * Withdrawal screen that shows the available amount passed in the intent, lists the user's bank
 * cards, and submits a withdrawal through BankCardPresenter. Cards are reloaded on every onResume,
 * and showBankCards picks the first card as selectedCard. A withdrawal is sent only when the
 * agreement box is checked and a card has been selected, using the trimmed amount text, the card
 * id and a signature built from the time and user id. Success closes the screen, and errors are
 * shown as toasts.
 */
package com.jalvino.udaiandroid.ui.mvp.settlesalary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.BankCardBean;
import com.jalvino.udaiandroid.bean.PackageConfigBean;
import com.jalvino.udaiandroid.ui.adapter.BankAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.bindbankcard.BindBankCardActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

import app.bankcard.BankCardPopup;
import app.bankcard.BankCardPresenter;
import app.bankcard.BankCardView;
import app.ui.dialog.BaseDialog;
import app.util.ActivityStack;
import app.util.MoneyFormat;
import app.util.TimeUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算金界面
 */
public class SettleSalaryActivity extends BaseActivity implements View.OnClickListener, BankCardView {

    public FrameLayout backLayout;//返回按钮
    public TextView revenueText;//累计收益
    public EditText moneyEdit;//提现金额输入框
    public Button allOutButton;//全部提出按钮
    public FrameLayout bankLayout;//选择银行卡布局
    public TextView bankNameText;//银行卡银行名称
    public LinearLayout noCardLayout;//没有银行卡
    public Button addButton;//添加银行卡按钮
    public Button withdrawButton;//提现按钮
    public LinearLayout serviceLayout;//结算费率说明
    public CheckBox readCheckBox;//是否同意协议
    public TextView agreeText;//同意协议
    public LinearLayout salaryLayout;//结算金界面
    public BankCardPresenter presenter;
    public List<BankCardBean> bankCards;//银行卡列表
    public BankAdapter bankAdapter;//银行卡列表适配器
    public RecyclerView bankRecycler;//银行卡列表
    public FrameLayout popupLayout;
    public BaseDialog bankPopup;
    /**
     * Taken from the launching intent, default 0; it is shown formatted and copied into the amount
     * field by the all-out button.
     */
    public double canWithDraw = 0;//可提现金额
    /**
     * Stays null until showBankCards receives a non-empty list; the withdraw button refuses to
     * submit while it is null.
     */
    public BankCardBean selectedCard = null;//选择的银行卡

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_salary);
        initView();
        initListener();
        initList();
        // The presenter is created here because onResume, which runs right after onCreate, already
        // calls it.
        initPresenter();
        initData();
    }

    /**
     * 启动activity的方法
     *
     * @param context
     */
    public static void start(Context context, double canWithDraw) {
        Intent intent = new Intent(context, SettleSalaryActivity.class);
        intent.putExtra("canWithDraw", canWithDraw);
        context.startActivity(intent);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The key must match the extra written by start.
        canWithDraw = getIntent().getDoubleExtra("canWithDraw", 0);
        revenueText.setText(MoneyFormat.format2(canWithDraw));
        // The agreement box starts checked, so the first withdraw tap passes that check.
        readCheckBox.setChecked(true);
    }

    /**
     * 展示银行卡列表
     */
    private void showBankPopup() {
        // A new popup is built on every tap, full width and sized to its content, then shown by
        // showPopupWindow.
        bankPopup = new BankCardPopup(this, this, R.layout.layout_bank,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopupWindow();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        bankCards = new ArrayList<>();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        backLayout.setOnClickListener(this);
        bankLayout.setOnClickListener(this);
        allOutButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        agreeText.setOnClickListener(this);
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        presenter = new BankCardPresenter(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        revenueText = (TextView) findViewById(R.id.tv_total_revenue);
        moneyEdit = (EditText) findViewById(R.id.et_money);
        allOutButton = (Button) findViewById(R.id.btn_all_out);
        bankLayout = (FrameLayout) findViewById(R.id.fl_bank);
        bankNameText = (TextView) findViewById(R.id.tv_bank_name);
        noCardLayout = (LinearLayout) findViewById(R.id.ll_add_no_card);
        addButton = (Button) findViewById(R.id.btn_add);
        withdrawButton = (Button) findViewById(R.id.btn_withdraw);
        serviceLayout = (LinearLayout) findViewById(R.id.ll_service);
        readCheckBox = (CheckBox) findViewById(R.id.cb_read);
        agreeText = (TextView) findViewById(R.id.tv_agree);
        salaryLayout = (LinearLayout) findViewById(R.id.ll_salary);
    }

    /**
     * 处理点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_all_out://全部提出
                // Fills the field with the same two-place formatting used for the revenue label.
                moneyEdit.setText(MoneyFormat.format2(canWithDraw));
                break;
            case R.id.btn_withdraw://提现
                // The agreement is checked before the card, so an unchecked box gives that message
                // even when no card exists.
                if (readCheckBox.isChecked()) {
                    if (selectedCard != null) {
                        // The amount is sent as the trimmed text of the field.
                        String money = moneyEdit.getText().toString().trim();
                        int bankId = selectedCard.getId();
                        // Reads the user id from BaseApplication.loginBean.
                        long userId = BaseApplication.loginBean.getUserid();
                        // The signature joins TimeUtils.getTime() and the user id as strings; for
                        // example, user id 42 makes it the time text followed by "42".
                        String signatue = TimeUtils.getTime() + "" + userId;
                        presenter.withdraw(this, true, money, bankId + "", signatue);
                    } else ToastUtils.showShort(this, "请先添加银行卡");
                } else ToastUtils.showShort(this, "请先勾选协议");
                break;
            case R.id.fl_bank://选择银行卡
                showBankPopup();
                break;
            case R.id.btn_add://添加银行卡
                BindBankCardActivity.start(this);
                break;
            case R.id.tv_agree://查看协议
                // The agreement page opens only once BaseApplication.packageConfig is set, using
                // its fee-rule URL; otherwise the tap does nothing.
                PackageConfigBean config = BaseApplication.packageConfig;
                if (config != null) {
                    String url = config.getFeeRule();
                    String title = "星禾费用结算服务协议";
                    WebViewActivity.start(this, url, title);
                }
                break;
        }
    }

    /**
     * 展示弹窗
     */
    private void showPopupWindow() {
        PopupWindow pw = bankPopup.getPopupWindow();
        pw.setAnimationStyle(R.style.animTranslate);
        // The popup is anchored to the bottom of salaryLayout and slides in with the translate
        // animation.
        pw.showAtLocation(salaryLayout, Gravity.BOTTOM, 0, 0);// 控制popupwindow显示的位置
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Lowers the window alpha to 0.3 and sets FLAG_DIM_BEHIND, so the screen behind the popup
        // appears dimmed.
        params.alpha = 0.3f;// 更改透明度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * 展示提现银行卡列表
     *
     * @param cards
     */
    @Override
    public void showBankCards(List<BankCardBean> cards) {
        // Cleared on every call, because onResume reloads the cards each time the screen returns.
        if (bankCards.size() > 0) bankCards.clear();
        if (cards != null && cards.size() > 0) {//有银行卡
            bankLayout.setVisibility(View.VISIBLE);
            noCardLayout.setVisibility(View.GONE);
            if (cards.get(0) != null) {
                String account = cards.get(0).getAccountNo();
                int length = account.length();
                // The label is the bank name followed by the last four characters of the account,
                // which needs an account of at least four characters. For example, a 16-character
                // account gives substring(12, 16).
                bankNameText.setText(cards.get(0).getBank() + "(" + account.substring(length - 4, length) + ")");
            }
            bankCards.addAll(cards);
            // The first card is both marked checked and used as the withdrawal card.
            bankCards.get(0).setCheck(true);
            selectedCard = bankCards.get(0);
        } else {//没有银行卡
            // With no cards, the selector is hidden and the add-card prompt is shown instead.
            bankLayout.setVisibility(View.GONE);
            noCardLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提现成功
     */
    @Override
    public void showWithdrawSuccess() {
        ToastUtils.showShort(this, "提交成功");
        // After success the screen closes through ActivityStack.
        ActivityStack.getInstance().finishActivity(this, true);
    }

    /**
     * 显示错误信息
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a card added in BindBankCardActivity shows up when the user
        // comes back.
        presenter.loadBankCards(this, true);
    }
}
