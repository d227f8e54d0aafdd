/*
 * Opens the product detail screen for a logged-in user and checks what its buttons start. open
 * logs in, resets toasts and starts the activity with the id and productType extras. It then waits
 * until either the detail has arrived or a toast has appeared, so an unknown product returns
 * rather than hanging. authStatus changes the user's verification state on the server between
 * taps, which picks the share button's branch. next waits for the started intent and takes it.
 * installQq registers an app for the chat link and stores the service number under kefuQQ.
 */
package com.jalvino.udaiandroid.ui.mvp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;
import com.jalvino.udaiandroid.ui.mvp.verified.VerifiedActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

import app.util.SpUtils;
import app.util.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import testsupport.Host;

/** J17: the product detail from its info call, apply, invite-to-earn and customer service. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    ApiServer server;
    /**
     * Set by the latest open and used by authStatus, so authStatus acts on whichever user logged
     * in last.
     */
    int userid;

    @Before
    public void setUp() {
        server = Host.reset();
        // ToastUtils.toast is static and outlives a test, so it is cleared before each one.
        ToastUtils.toast = null;
    }

    DetailActivity open(String phone, int id, int type) {
        userid = Host.login(phone).getUserid();
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        DetailActivity detail = Host.open(DetailActivity.class, intent.putExtra("id", id).putExtra("productType", type)).get();
        // A set detail means the info call succeeded. A toast means it was refused, as for id 999
        // below.
        Host.idleUntil(() -> detail.detail != null || ShadowToast.getTextOfLatestToast() != null);
        return detail;
    }

    void authStatus(int status) {
        synchronized (server.state) {
            // users is looked up by userid.
            server.state.users.get(userid).authStatus = status;
        }
    }

    static Intent next(Activity from) {
        // Peeking doesn't take the intent off the queue, so the wait leaves it for
        // getNextStartedActivity to take.
        Host.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** A QQ app that takes the chat link, as the device would have it installed. */
    public static void installQq() {
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "com.tencent.mobileqq.activity.JumpActivity";
        // The resolve entry matches only this exact link. The link the screen builds from the
        // stored number must equal it for the tap to resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800000000")), qq);
        // This is the same number as in the link above. The last assertion of the first test
        // expects the service tap to start exactly this link.
        SpUtils.put(RuntimeEnvironment.getApplication(), "kefuQQ", "800000000");
    }

    @Test
    public void showsTheProductAndItsButtonsOpenApplyShareVerificationAndService() {
        DetailActivity detail = open("13612340011", 12, 1);
        String texts = Host.texts(detail.getWindow().getDecorView());
        // The whole window's texts are searched at once. The name is matched with its trailing
        // line break, as Host.texts joins view texts.
        assertTrue(texts, texts.contains("安心借\n") && texts.contains("通过率80%") && texts.contains("申请人数：1830")
                && texts.contains("借款成功奖励40元") && texts.contains("我要贷款"));

        detail.handleButton.performClick();
        Intent apply = next(detail);
        assertEquals(WebViewActivity.class.getName(), apply.getComponent().getClassName());
        // The apply page is the server's base URL plus apply/ and the product id, here 12.
        assertEquals(server.baseUrl() + "apply/12.html", apply.getStringExtra("url"));

        // With status 1 the share button starts ShareActivity. With -1 it starts VerifiedActivity.
        // With 0, in the second test, it only toasts.
        authStatus(1);
        detail.shareButton.performClick();
        Intent share = next(detail);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(12, share.getIntExtra("id", 0));
        assertEquals(1, share.getIntExtra("productType", -1));

        authStatus(-1);
        detail.shareButton.performClick();
        assertEquals(VerifiedActivity.class.getName(), next(detail).getComponent().getClassName());

        installQq();
        detail.serviceLayout.performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000000", next(detail).getDataString());
    }

    @Test
    public void aPendingVerificationAndAnUnknownProductOnlyToast() {
        DetailActivity detail = open("13612340012", 1, 0);
        authStatus(0);
        detail.shareButton.performClick();
        Host.idleUntil(() -> "您的实名认证正在审核中，通过后才可邀请".equals(ShadowToast.getTextOfLatestToast()));

        // The same phone logs in again and id 999 is opened. That product is not on the server, so
        // the only result is the toast.
        open("13612340012", 999, 0);
        assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());
    }
}
