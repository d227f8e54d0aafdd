/*
 * Tests the about screen against the test server: the version it shows, the update check it runs
 * on request, the two agreement pages it opens in WebViewActivity, and the update download. A
 * VersionOffer rule from MainActivityTest sets which version the server offers, and setUp resets
 * the server and logs in before each test. The download tests accept the update dialog, then
 * follow either the unknown-sources settings round trip to an install or a missing file to a
 * failure toast.
 */
package com.jalvino.udaiandroid.ui.mvp.above;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivityTest;
import com.jalvino.udaiandroid.ui.mvp.start.StartActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import testsupport.Host;

/** J11 About (version, check on request, agreement pages) and J10 update from About. */
@RunWith(RobolectricTestRunner.class)
public class AboveActivityTest {

    /**
     * The rule is public and annotated so JUnit runs it around every test; offer 103 matches the
     * installed version shown as 1.0.3 and counts as current, while 104 is newer.
     */
    @Rule
    public final MainActivityTest.VersionOffer version = new MainActivityTest.VersionOffer();

    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.reset();
        Host.login("13900000902");
    }

    @Test
    public void showsTheVersionChecksOnRequestAndOpensTheAgreementPages() throws Exception {
        Host.open(StartActivity.class, null);
        // Waits for StartActivity to load the package config, since the agreement URLs checked
        // below come from the server's package info.
        Host.idleUntil(() -> BaseApplication.packageConfig != null);
        version.offer(103, 0);
        AboveActivity about = Host.open(AboveActivity.class, null).get();
        assertEquals("当前版本：1.0.3", about.versionText.getText().toString());

        about.updateLayout.performClick();
        // The check finishes off the main path, so the test polls for the toast instead of
        // asserting at once.
        Host.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        about.agreementLayout.performClick();
        // Host.next returns the WebViewActivity started from the about screen; its title and
        // loaded URL reflect the extras the about screen passed.
        WebViewActivity page = Host.next(about, WebViewActivity.class);
        assertEquals("用户使用协议", page.titleText.getText().toString());
        // The loaded URL must equal the server's user licence link exactly.
        assertEquals(server.state.packageInfo.userlicence, shadowOf(page.webView).getLastLoadedUrl());
        about.secretLayout.performClick();
        page = Host.next(about, WebViewActivity.class);
        assertEquals("用户使用规范", page.titleText.getText().toString());
        assertEquals(server.state.packageInfo.config.userRule, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void newerVersionDownloadsAndInstallsOnceUnknownSourcesAreAllowed() throws Exception {
        version.offer(104, 0);
        AboveActivity about = Host.open(AboveActivity.class, null).get();
        about.updateLayout.performClick();
        // The negative button is the one that starts the download in this dialog, as the settings
        // request that follows shows.
        MainActivityTest.awaitDialog("立即升级").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent settings = MainActivityTest.awaitStarted(about);
        // The first thing started is the unknown-sources settings screen, and returning RESULT_OK
        // to it lets the install go on.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(about).receiveResult(settings, Activity.RESULT_OK, null);
        MainActivityTest.assertInstalls(shadowOf(about).getNextStartedActivity(),
                new File(Environment.getExternalStorageDirectory(), "com.jalvino.udaiandroid/udai-104"));
    }

    @Test
    public void aFailedDownloadClosesTheProgressAndSaysSo() throws Exception {
        version.offer(104, 0);
        synchronized (server.state) {
            // Points the download at a file the server does not have, so the download fails.
            server.state.version.url = server.baseUrl() + "files/none.apk";
        }
        AboveActivity about = Host.open(AboveActivity.class, null).get();
        about.updateLayout.performClick();
        MainActivityTest.awaitDialog("立即升级").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the progress dialog must be dismissed as well as the toast shown.
        assertFalse(about.progressDialog.isShowing());
    }
}
