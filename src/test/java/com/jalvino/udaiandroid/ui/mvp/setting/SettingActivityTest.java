/*
 * Checks the settings screen: a file written to the cache directory shows in the cache size,
 * confirming the clear dialog empties the directory, and confirming logout finishes the screen,
 * opens LoginActivity and clears the stored and in-memory login. Dialogs are found with
 * MainActivityTest's awaitDialog by their confirm label.
 */
package com.jalvino.udaiandroid.ui.mvp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;

import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivityTest;

import app.util.SpUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/** J12 Settings: cache size, clear cache, logout back to login. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsCacheSizeClearsItAndLogoutReturnsToLogin() throws Exception {
        Host.reset();
        Host.login("13900000903");
        Context app = RuntimeEnvironment.getApplication();
        // 3 × 1024 bytes shows as 3.00KB.
        Files.write(new File(app.getCacheDir(), "poster.png").toPath(), new byte[3 * 1024]);
        SettingActivity setting = Host.open(SettingActivity.class, null).get();
        assertEquals("3.00KB", setting.cacheText.getText().toString());

        setting.clearLayout.performClick();
        // In these dialogs the confirm action sits on the negative button.
        MainActivityTest.awaitDialog("确定").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idleUntil(() -> "清理缓存完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0K", setting.cacheText.getText().toString());
        assertEquals(0, app.getCacheDir().list().length);

        setting.exitButton.performClick();
        MainActivityTest.awaitDialog("确定").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idleUntil(setting::isFinishing);
        Host.next(setting, LoginActivity.class);
        // The default of true makes a missing key fail, so only a stored false passes.
        assertEquals(false, SpUtils.get(app, "isLogin", true));
        assertNull(BaseApplication.loginBean);
    }
}
