package com.jalvino.udaiandroid.ui.mvp.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.jalvino.udaiandroid.R;

import app.util.ToastUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import testsupport.Host;

/** J18: the product's posters and link, shared to WeChat and QQ (both absent hosts), saved and copied. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    ApiServer server;

    @Before
    public void setUp() {
        server = Host.reset();
        ToastUtils.toast = null;
    }

    static void toast(String text) {
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Opens the share menu with one of the first two buttons and taps a target in it. */
    static void share(ShareActivity share, int button, int target) {
        share.findViewById(button).performClick();
        assertTrue(share.sharePopup.getPopupWindow().isShowing());
        share.sharePopup.getContentView().findViewById(target).performClick();
        assertTrue(!share.sharePopup.getPopupWindow().isShowing());
    }

    @Test
    public void postersAndLinkAreSharedSavedAndCopied() {
        int userid = Host.login("13612340021").getUserid();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        ShareActivity share = Host.open(ShareActivity.class, intent.putExtra("id", 12).putExtra("productType", 1)).get();
        Host.idleUntil(() -> share.shareBitmap != null);
        assertEquals(2, share.viewPager.getAdapter().getCount());
        String link = server.baseUrl() + "share/p/12.html?r=" + userid;
        // An image share first saves the poster, making the folders it needs.
        share(share, R.id.ll_share_one, R.id.ll_qq);
        toast("分享出错");
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/udai");
        assertEquals(1, saved.list().length);

        share.shareFourLayout.performClick();
        toast("复制链接成功");
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowToast.reset();
        share.shareThreeLayout.performClick();
        toast("您未开启所需权限，部分功能将不可用哦");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.shareThreeLayout.performClick();
        toast("图片保存成功！");
        assertEquals(2, saved.list().length);

        share.viewPager.setCurrentItem(1);
        Host.idleUntil(() -> share.selectedPoster == share.posters.get(1));
        share(share, R.id.ll_share_one, R.id.ll_wx);
        toast("分享出错");
        share(share, R.id.ll_share_two, R.id.ll_friend);
        toast("分享出错");
        share(share, R.id.ll_share_one, R.id.ll_qq);
        toast("分享出错");
        share(share, R.id.ll_share_two, R.id.ll_zone);
        toast("分享出错");
    }
}
