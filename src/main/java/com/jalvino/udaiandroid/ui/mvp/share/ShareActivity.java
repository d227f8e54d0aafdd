/*
 * Shows a product's share posters in a swipeable pager, lets the user save the selected poster,
 * copy the share link, or open a share popup, and hands QQ share results to the share helper's
 * listener. onCreate finds views, wires listeners, creates the lists and the ShareManager, then
 * asks it for share data chosen by the intent's id and product type. The manager answers through
 * showShareData or showError. showShareData fills the pager and selects the first poster, and each
 * page change reselects a poster and starts a new bitmap download. saveBitmap writes a given
 * bitmap as a JPEG under the external DCIM folder.
 */
package com.jalvino.udaiandroid.ui.mvp.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.ShareBean;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.tencent.tauth.Tencent;
import com.yanzhenjie.permission.AndPermission;

import app.ui.dialog.BaseDialog;
import app.share.ImageDownloadTask;
import app.share.PermissionDeniedHint;
import app.share.PermissionDeniedNotice;
import app.share.PermissionIgnoreAction;
import app.share.PermissionLoadImageAction;
import app.share.SharePagerAdapter;
import app.share.SharePopup;
import app.share.ShareView;
import app.share.ShareManager;
import app.util.ActivityStack;
import app.util.DialogHelper;
import app.util.ShareHelper;
import app.util.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Share screen: shows the product's posters in a pager and keeps the selected poster and its
 * bitmap.
 */
public class ShareActivity extends BaseActivity implements ShareView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Created in initData, after the presenter and before any fetch.
     */
    public DialogHelper dialogHelper;
    public ShareManager sharePresenter;
    /**
     * Read from the "id" extra and 0 when absent; 0 selects the default share instead of a
     * product-specific one.
     */
    public int productId;
    /**
     * 0 fetches share content and 1 fetches a share URL; with a nonzero id, any other value starts
     * no fetch.
     */
    public int productType;
    public LinearLayout shareOneLayout;
    public LinearLayout shareTwoLayout;
    public LinearLayout shareThreeLayout;//保存图片
    public LinearLayout shareFourLayout;//复制链接
    public FrameLayout backLayout;//返回
    public ViewPager viewPager;
    public FrameLayout shareRootLayout;
    public List<ShareBean.PostersBean> posters;//图片列表
    /**
     * One inflated page per entry of posters, added in the same order.
     */
    public List<View> posterViews;
    public ShareBean shareBean;//分享信息
    public ShareBean.PostersBean selectedPoster;//选中的分享图片
    public BaseDialog sharePopup;
    public Bitmap shareBitmap;
    /**
     * Set to 0 or 1 by the first two share buttons just before the popup opens, so it records
     * which button was pressed.
     */
    public int shareType = 0;

    /**
     * The extras written here are the ones initData reads back with default 0.
     */
    public static void startActivity(Context context, int id, int productType) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Views must be found before bindListeners, or setOnClickListener would run on null
        // fields.
        findViews();
        bindListeners();
        // The lists must exist before initData triggers the fetch, because showShareData appends
        // into posters.
        initLists();
        // The presenter must exist before initData calls its fetch methods.
        initPresenter();
        initData();
        initPopup();
    }

    private void initData() {
        dialogHelper = DialogHelper.create(this);
        productId = getIntent().getIntExtra("id", 0);
        productType = getIntent().getIntExtra("productType", 0);
        // Example: id 12 with type 1 calls fetchShareUrl with "12", id 0 ignores the type and
        // calls fetchDefaultShare.
        if (productId != 0) {
            if (productType == 0) {
                sharePresenter.fetchShareContent(this, true, String.valueOf(productId));
            } else if (productType == 1) {
                sharePresenter.fetchShareUrl(this, true, String.valueOf(productId));
            }
        } else {
            sharePresenter.fetchDefaultShare(this, true);
        }
        // Storage permission is requested once on open; granting runs PermissionIgnoreAction and
        // denying runs PermissionDeniedHint.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new PermissionIgnoreAction(this))
                .onDenied(new PermissionDeniedHint(this))
                .start();
    }

    private void initLists() {
        posters = new ArrayList<>();
        posterViews = new ArrayList<>();
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        shareOneLayout.setOnClickListener(this);
        shareTwoLayout.setOnClickListener(this);
        shareThreeLayout.setOnClickListener(this);
        shareFourLayout.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    private void initPopup() {
        // Built with this activity both as context and as a second argument; the popup is full
        // width and as tall as its content.
        sharePopup = new SharePopup(this, this, R.layout.layout_share, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initPresenter() {
        sharePresenter = new ShareManager(this);
    }

    private void findViews() {
        shareOneLayout = findViewById(R.id.ll_share_one);
        shareTwoLayout = findViewById(R.id.ll_share_two);
        shareThreeLayout = findViewById(R.id.ll_share_three);
        shareFourLayout = findViewById(R.id.ll_share_four);
        backLayout = findViewById(R.id.fl_back);
        viewPager = findViewById(R.id.vp_share);
        shareRootLayout = findViewById(R.id.fl_share);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this, true);
                break;
            case R.id.ll_share_one:
                shareType = 0;
                showPopup();
                break;
            case R.id.ll_share_two:
                shareType = 1;
                showPopup();
                break;
            case R.id.ll_share_three://保存图片
                // Saving needs a selected poster with a non-empty image URL; both missing cases
                // show the same toast.
                if (selectedPoster != null) {
                    if (!TextUtils.isEmpty(selectedPoster.getImgurl())) {
                        // The image is loaded only after storage permission is granted.
                        AndPermission.with(this)
                                .runtime()
                                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                .onGranted(new PermissionLoadImageAction(this))
                                .onDenied(new PermissionDeniedNotice(this))
                                .start();
                    } else {
                        ToastUtils.showShort(this, "暂无图片");
                    }
                } else {
                    ToastUtils.showShort(this, "暂无图片");
                }
                break;
            case R.id.ll_share_four:
                // With no share data or an empty URL the tap does nothing, with no toast.
                if (shareBean != null) {
                    String url = shareBean.getShareUrl();
                    if (!TextUtils.isEmpty(url)) {
                        copyToClipboard(url);
                        ToastUtils.showShort(this, "复制链接成功");
                    }
                }
                break;
        }
    }

    /**
     * Shows the popup at the bottom of the root layout, then makes this activity's window 30%
     * opaque as a backdrop.
     */
    private void showPopup() {
        PopupWindow popupWindow = sharePopup.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.showAtLocation(shareRootLayout, Gravity.BOTTOM, 0, 0);
        // The attributes are changed in place and then set back, because the window applies them
        // only on setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void showShareData(ShareBean shareBean) {
        // shareBean is kept even without posters, so copying the link still works.
        if (shareBean != null) {
            this.shareBean = shareBean;
            if (shareBean.getPosters() != null && shareBean.getPosters().size() > 0) {
                // Posters are appended, not replaced, so a second call would add pages after the
                // first set.
                posters.addAll(shareBean.getPosters());
                loadPosterImages();
                // The first poster starts selected because onPageSelected is not called for the
                // initial page.
                selectedPoster = this.shareBean.getPosters().get(0);
                loadBitmap(selectedPoster.getImgurl());
            }
        }
    }

    @Override
    public void showError(String toast) {
        ToastUtils.showShort(this, toast);
    }

    private void loadPosterImages() {
        LayoutInflater inflater = getLayoutInflater();
        // Each poster gets its own view, with its image loaded by Glide, in the same order as
        // posters.
        for (int i = 0; i < posters.size(); i++) {
            View view = inflater.inflate(R.layout.item_share_pic, null);
            ImageView posterImage = view.findViewById(R.id.iv_pic);
            Glide.with(this).load(posters.get(i).getImgurl())
                    .into(posterImage);
            posterViews.add(view);
        }
        // The adapter is given the activity rather than a list.
        SharePagerAdapter adapter = new SharePagerAdapter(this);
        viewPager.setAdapter(adapter);
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Puts the text on the clipboard as plain text with the label "content".
        ClipData clipData = ClipData.newPlainText("content", text);
        clipboardManager.setPrimaryClip(clipData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ app reports the share result here; it goes to the listener of the last share.
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance(this).listener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as an index into posters.
        selectedPoster = posters.get(position);
        loadBitmap(selectedPoster.getImgurl());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Starts an ImageDownloadTask for the url on a new thread and, without waiting for it, returns
     * the field's current value.
     */
    public Bitmap loadBitmap(String url) {
        Thread thread = new Thread(new ImageDownloadTask(this, url));
        thread.start();
        return shareBitmap;
    }

    /**
     * Returns the saved file's absolute path, or null for a null bitmap; stream and file errors
     * propagate as IOException.
     */
    public String saveBitmap(Bitmap bitmap) throws IOException {
        if (bitmap != null) {
            File path = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/udai/");
            if (!path.exists()) {
                // mkdirs also creates DCIM/Camera where it is absent.
                path.mkdirs();
            }
            // A random UUID name gives each save a new file, so repeated saves keep earlier
            // images.
            String fileName = UUID.randomUUID().toString() + ".jpg";
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/udai/" + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                // JPEG at quality 80; the finally block closes the stream even if compress or
                // flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            return file.getAbsolutePath();
        }
        return null;
    }

}
