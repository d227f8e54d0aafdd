/*
 * Covers phone login, WeChat login and the agreement links from the login screen. setUp resets the
 * server and stores isNotFirst. codeFor waits until the server has issued an SMS code for a phone
 * and returns it, so the test types exactly what the server expects. freshPhone gives each run a
 * new number. answerFromWeChat builds a successful SendAuth response and hands it to
 * WXEntryActivity's onResp. The first test clears loginBean before a new start, so the login can
 * only come back from what was saved.
 */
package com.jalvino.udaiandroid.ui.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.text.Spanned;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.bindPhone.BindPhoneActivity;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;
import com.jalvino.udaiandroid.ui.mvp.start.StartActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;
import com.jalvino.udaiandroid.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.login.UserAgreementSpan;
import app.login.UserRuleSpan;
import app.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import testsupport.Host;

/** J3 phone login, J4 WeChat login and J5 the agreement pages (title, page, close), from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.reset();
        // The agreement test expects StartActivity to go to login, and the guide test shows that a
        // start without this record would not skip the guide.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirst", true);
    }

    static String freshPhone() {
        // Microseconds modulo 10^8 give up to eight digits, padded with zeros. For example,
        // 1234567890123456 ns becomes 1234567890123 µs, then 67890123, then "13567890123", and 42
        // would pad to "00000042".
        return "135" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    private String codeFor(String phone) {
        // The server records the code when it handles the send request, so the test waits until
        // the entry exists.
        Host.idleUntil(() -> {
            synchronized (server.state) {
                return server.state.smsCodes.containsKey(phone);
            }
        });
        synchronized (server.state) {
            return server.state.smsCodes.get(phone);
        }
    }

    /** WeChat's auth answer, handed to the entry activity as the absent WeChat app would. */
    static void answerFromWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void phoneLoginWithTheServersCodeLandsOnMainAndIsRestoredOnTheNextStart() {
        String phone = freshPhone();
        LoginActivity login = Host.open(LoginActivity.class, null).get();
        login.phoneEdit.setText("1380000");
        login.sendCodeButton.performClick();
        // A seven-digit number is refused on the screen and never reaches the server, so no code
        // is stored for it.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            assertFalse(server.state.smsCodes.containsKey("1380000"));
        }

        login.phoneEdit.setText(phone);
        login.sendCodeButton.performClick();
        login.codeEdit.setText(codeFor(phone));
        Host.idleUntil(() -> "发送验证码成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send, the button's text ends with the countdown unit.
        assertTrue(login.sendCodeButton.getText().toString().endsWith("秒"));

        login.agreeCheck.setChecked(false);
        login.loginButton.performClick();
        // With the agreement unchecked, login is refused with a toast and the screen stays.
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        login.agreeCheck.setChecked(true);
        login.loginButton.performClick();
        Host.idleUntil(login::isFinishing);
        Host.next(login, MainActivity.class);

        // Cleared so that the phone checked below must come from the saved login that
        // StartActivity restores.
        BaseApplication.loginBean = null;
        Host.next(Host.open(StartActivity.class, null).get(), MainActivity.class);
        assertEquals(phone, BaseApplication.loginBean.getPhone());
    }

    @Test
    public void weChatLoginBindsANewUserToAPhoneAndLetsAKnownOneIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A new code each run makes the server derive a new openid, "openid-" plus the code, so
        // the user starts unknown.
        String code = "wx" + System.nanoTime();
        String phone = freshPhone();
        LoginActivity login = Host.open(LoginActivity.class, null).get();
        login.weixinButton.performClick();
        answerFromWeChat(code);
        // The answer reaches login through a server call, so the test waits for the started
        // screen.
        Host.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = Host.next(login, BindPhoneActivity.class);

        bind.phoneInput.setText(phone);
        bind.sendCodeButton.performClick();
        bind.codeInput.setText(codeFor(phone));
        bind.loginButton.performClick();
        Host.idleUntil(bind::isFinishing);
        Host.next(bind, MainActivity.class);
        synchronized (server.state) {
            // The bound user must carry the openid derived from the code.
            assertEquals("openid-" + code, server.state.userByPhone(phone).wxopenid);
        }

        // Sending the same code again now finds the bound user, so login goes straight to main
        // without binding.
        answerFromWeChat(code);
        Host.idleUntil(login::isFinishing);
        Host.next(login, MainActivity.class);
        assertEquals(phone, BaseApplication.loginBean.getPhone());
    }

    @Test
    public void agreementAndUsageRuleLinksOpenThePackageConfigsPages() {
        LoginActivity login = Host.next(Host.open(StartActivity.class, null).get(), LoginActivity.class);
        // The agreement pages come from the package config loaded at start, so the links are used
        // only after it is set.
        Host.idleUntil(() -> BaseApplication.packageConfig != null);
        Spanned text = (Spanned) login.agreeText.getText();

        // Spans are clicked directly rather than by touch, and index 0 takes the first span of
        // each kind.
        text.getSpans(0, text.length(), UserAgreementSpan.class)[0].onClick(login.agreeText);
        WebViewActivity page = Host.next(login, WebViewActivity.class);
        assertEquals("用户使用协议", page.titleText.getText().toString());
        assertEquals(server.baseUrl() + "rule/licence.html", shadowOf(page.webView).getLastLoadedUrl());

        text.getSpans(0, text.length(), UserRuleSpan.class)[0].onClick(login.agreeText);
        page = Host.next(login, WebViewActivity.class);
        assertEquals("用户使用规范", page.titleText.getText().toString());
        assertEquals(server.baseUrl() + "rule/user.html", shadowOf(page.webView).getLastLoadedUrl());
        // The back button must finish the page.
        page.findViewById(R.id.fl_back).performClick();
        assertTrue(page.isFinishing());
    }
}
