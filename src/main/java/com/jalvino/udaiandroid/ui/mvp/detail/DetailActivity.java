/*
 * Shows one product's detail page, either a card (type 0) or a loan (type 1), identified by the id
 * and type passed through startDetail. initData reads those extras, asks the presenter for the
 * matching data, labels the two buttons, and sizes the image from a stored width/height string.
 * The presenter answers through showDetail, which keeps the detail and fills the views, or through
 * showError. The share button first loads user info, and showUserInfo then routes according to the
 * verification status. The handle button does nothing until a detail has arrived.
 */
package com.jalvino.udaiandroid.ui.mvp.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.DetailBean;
import com.jalvino.udaiandroid.bean.UserInfoBean;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;
import com.jalvino.udaiandroid.ui.mvp.verified.VerifiedActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.detail.DetailPresenter;
import app.detail.DetailView;
import app.util.ActivityStack;
import app.util.ScreenUtil;
import app.util.ServiceUtils;
import app.util.SizeParser;
import app.util.SpUtils;
import app.util.ToastUtils;

import java.math.BigDecimal;

public class DetailActivity extends BaseActivity
    implements DetailView, View.OnClickListener {

    public TextView nameText, cardNameText, infoText, percentText,
        peopleText, calculateText, settlementText;

    public ImageView detailImage;

    public LinearLayout serviceLayout;

    public Button handleButton, shareButton;

    public FrameLayout backLayout;

    /**
     * Both values come from the intent extras. A missing extra defaults to 0.
     */
    public int productType, productId;

    public DetailPresenter presenter;

    /**
     * Null until showDetail receives data. onClick reads it for the handle button.
     */
    public DetailBean detail;

    public static void startDetail(Context context, int id, int type) {
        Intent intent = new Intent(context, DetailActivity.class);
        // The keys "id" and "productType" must match those read in initData.
        intent.putExtra("id", id);
        intent.putExtra("productType", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_detail);
        initViews();
        initListeners();
        initPresenter();
        initData();
    }

    @Override
    public void showDetail(DetailBean detail) {

        if (detail != null) {

            // Kept so that the handle button can later open the product's H5 page under its name.
            this.detail = detail;

            nameText.setText(detail.getCname());
            // Both name views show the same getCname value.
            cardNameText.setText(detail.getCname());
            // Corner radius of 20 pixels for the loaded image.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));

            Glide.with(this)
                .applyDefaultRequestOptions(requestOptions)
                .load(detail.getImgurl())
                .into(detailImage);

            infoText.setText(detail.getInfotips());
            percentText.setText("通过率"
                + detail.getAccesspercent()
                + "%");
            peopleText.setText("申请人数：" + detail.getApplycount());
            // The server text is parsed as HTML. Standard and time are joined before parsing, so
            // they are rendered as one HTML string.
            calculateText.setText(Html.fromHtml(detail.getSalarycalculate()));
            settlementText.setText(Html.fromHtml(detail.getSalarystandard() +
                detail.getSalarytime()));
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {

        if (userInfo != null) {

            // Status 1 opens sharing for this product. Status 0 shows a pending-review toast. Any
            // other value opens the verification screen. A null userInfo does nothing.
            if (userInfo.getAuthStatus() == 1) {
                ShareActivity.startActivity(this, productId, productType);
            } else if (userInfo.getAuthStatus() == 0) {
                ToastUtils.showShort(this, "您的实名认证正在审核中，通过后才可邀请");
            } else {
                VerifiedActivity.start(this);
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this, true);
                break;

            case R.id.ll_service:
                ServiceUtils.callService(this);
                break;

            case R.id.btn_handle:
                // The detail is only known once it has been loaded
                if (detail != null) {
                    WebViewActivity.start(this, detail.getH5url(),
                        detail.getCname());
                }
                break;

            case R.id.btn_share:
                // Sharing is not opened directly. The user info is loaded first, and showUserInfo
                // chooses the screen.
                presenter.loadUserInfo(this, true);
                break;
        }
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.tv_name);
        detailImage = (ImageView) findViewById(R.id.iv_detail);
        cardNameText = (TextView) findViewById(R.id.tv_card_name);
        infoText = (TextView) findViewById(R.id.tv_info);
        percentText = (TextView) findViewById(R.id.tv_percent);
        peopleText = (TextView) findViewById(R.id.tv_people);
        calculateText = (TextView) findViewById(R.id.tv_calculate);
        settlementText = (TextView) findViewById(R.id.tv_settlement);
        serviceLayout = (LinearLayout) findViewById(R.id.ll_service);
        handleButton = (Button) findViewById(R.id.btn_handle);
        shareButton = (Button) findViewById(R.id.btn_share);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        handleButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new DetailPresenter(this);
    }

    private void initData() {
        productId = getIntent().getIntExtra("id", 0);
        productType = getIntent().getIntExtra("productType", 0);

        // With id 0, or a type other than 0 or 1, nothing is requested and the buttons keep their
        // layout text.
        if (productId != 0) {
            if (productType == 0) {
                presenter.loadDetail(this, true, String.valueOf(productId));
                handleButton.setText("我要办卡");
                shareButton.setText("邀请办卡赚工资");
            } else if (productType == 1) {
                presenter.loadInfo(this, true, String.valueOf(productId));
                handleButton.setText("我要贷款");
                shareButton.setText("邀请贷款赚工资");
            }
        }

        // Image sizing runs whether or not a product was requested.
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // The stored value is read as a String with "" as the default. An empty value leaves the
        // image at its layout height.
        String size = (String) SpUtils.get(this, "detailSize", "");

        // Size the image from the stored width/height ratio
        if (!TextUtils.isEmpty(size)) {
            int[] params = SizeParser.parseSize(size);
            // Scale from a 375-wide layout to this screen: 1080 / 375 gives 2.88.
            float scale = screenWidth / 375f;
            // params[1] must be non-zero; otherwise the float division gives Infinity or NaN,
            // which BigDecimal rejects. For example, 16/9 rounds half-up to 1.78. On a 1080 px
            // screen the height is (1080 - 86.4) / 1.78 = 558.
            double accurateRatio = new BigDecimal((float) params[0] / params[1]).setScale(
                2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Thirty units of the 375-wide layout are taken off the width before dividing by the
            // ratio. The result is the image height in pixels, despite its name.
            int screenHeight = (int) (((screenWidth - (scale * 30)) / accurateRatio));
            // -1 is MATCH_PARENT, so the image fills the width and takes the computed height.
            LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(-1, screenHeight);
            detailImage.setLayoutParams(detailParams);
        }
    }
}
