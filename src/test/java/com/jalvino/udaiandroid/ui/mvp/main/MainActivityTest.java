/*
 * Drives MainActivity in Robolectric against the ApiServer that Host provides: tab switching, the
 * two-press back exit, and the update flow from a version offer through the dialog and download to
 * the installer intent. setUp resets the server and logs a user in before every test. The
 * VersionOffer rule swaps the offered version and restores the seeded one afterwards, so tests do
 * not depend on each other's offers. The static helpers dialog, awaitDialog, awaitStarted and
 * assertInstalls are public so other test classes, such as the settings test, can reuse them.
 */
package com.jalvino.udaiandroid.ui.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Permission;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J9 main shell (tabs, back twice) and J10 update from main (dialog, download, installer, cancel). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lets a test have the server offer another version, and puts the seeded one back after the test. */
    public static class VersionOffer extends ExternalResource {
        private final ApiServer server = Host.server();
        /**
         * The version the server held before the test, read in before and written back in after.
         */
        private State.Version seeded;

        @Override
        protected void before() {
            // server.state is shared with the server's request threads, so every read and write of
            // it here holds its monitor.
            synchronized (server.state) {
                seeded = server.state.version;
            }
        }

        @Override
        protected void after() {
            synchronized (server.state) {
                server.state.version = seeded;
            }
        }

        /** The server offers this version; the device can write the APK and install it. */
        public void offer(int versioncode, int hard) throws Exception {
            // versionname also becomes the downloaded file's name: the tests expect the APK at
            // udai-<versioncode> under external storage. hard 1 makes the forced update used in
            // the permission test.
            State.Version v = new State.Version();
            v.versioncode = versioncode;
            v.versionname = "udai-" + versioncode;
            v.hard = hard;
            v.tips = "<p>新版本 " + versioncode + "</p>";
            // Points the download at the server's own file, so the install tests receive real
            // bytes.
            v.url = server.baseUrl() + "files/app.apk";
            synchronized (server.state) {
                server.state.version = v;
            }
            // Without the write permission and mounted storage the app has nowhere to save the
            // APK.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // FileProvider keeps the storage root it first saw in a static cache; the host gives each test its own.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            // sCache is private and static, so setAccessible opens it and get(null) reads it
            // without an instance.
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        }
    }

    @Rule
    public final VersionOffer version = new VersionOffer();

    private ApiServer server;

    @Before
    public void setUp() {
        // Every test starts from reset server state with a signed-in user, before any activity
        // opens.
        server = Host.reset();
        Host.login("13900000901");
    }

    /** The shown dialog whose negative button reads the given text, or null. */
    public static AlertDialog dialog(String button) {
        // Robolectric keeps every dialog ever shown, including dismissed ones, so isShowing
        // filters out the stale ones.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs are told apart by the negative button's label, because the update, progress
            // and confirmation dialogs all put their action there.
            if (d instanceof AlertDialog && d.isShowing()
                    && button.equals(String.valueOf(((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE).getText()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    public static AlertDialog awaitDialog(String button) {
        // Waits for the dialog, then looks it up again, since the condition lambda cannot hand
        // back what it found.
        Host.idleUntil(() -> dialog(button) != null);
        return dialog(button);
    }

    public static Intent awaitStarted(Activity activity) {
        // A one-element array lets the lambda keep the intent: getNextStartedActivity removes it
        // from the queue, so the intent must come from the same call that found it.
        Intent[] started = new Intent[1];
        Host.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The installer got the APK through the app's FileProvider, and the file holds the served bytes. */
    public static void assertInstalls(Intent install, File apk) {
        // A view intent with the package-archive MIME type is how the installer is asked to open
        // an APK.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI must go through the app's FileProvider authority; only the path's ending is
        // checked, because the provider puts its own root name before the file name.
        assertEquals("com.jalvino.udaiandroid.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
        // 8192 bytes is the size of a complete download in these tests; a cancelled download
        // leaves a shorter file or none.
        assertEquals(8192, apk.length());
    }

    static boolean back(Activity activity) {
        // Only the key-down event is sent; the activity's back handling reacts to it alone here.
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() {
        MainActivity main = Host.open(MainActivity.class, null).get();
        assertEquals(0, main.viewPager.getCurrentItem());
        main.orderRadio.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        main.mineRadio.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        main.homeRadio.performClick();
        assertEquals(0, main.viewPager.getCurrentItem());

        // Kept so the finally block can put the JVM's manager back for the other tests.
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so the runner keeps working, while checkExit turns
        // System.exit into a SecurityException carrying the status, so the exit is caught instead
        // of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3)); // the host's clock starts near 0
            // First press, three seconds after start: only the hint toast shows.
            back(main);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // Three more seconds is past the two-second window, so this press counts as a first
            // press again; the reset above makes sure the next assertion reads a new toast.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
            back(main);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            // One second after the last press falls inside the window, so this press calls
            // System.exit(0), which the manager turns into the expected exception.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            back(main);
            fail("a second back within two seconds exits");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // isFinishing is true, so the activity finished itself before calling exit.
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        // Version 104 as a normal update (hard 0).
        version.offer(104, 0);
        // Allows the app to start the installer where the platform requires the
        // install-unknown-apps grant.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = Host.open(MainActivity.class, null).get();

        AlertDialog update = awaitDialog("立即升级");
        assertTrue(Host.texts(update.getWindow().getDecorView()).contains("新版本 104"));
        // The negative button is the one that starts the upgrade.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent install = awaitStarted(main);
        assertInstalls(install, new File(Environment.getExternalStorageDirectory(), "com.example.client/udai-104"));
        // The progress bar reaches 100 and the progress dialog is closed by the time the installer
        // starts.
        assertEquals(100, main.progressBar.getProgress());
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void deniedPermissionHintsNewestShowsNothingAndForcedUpdateCannotBeCancelled() throws Exception {
        ActivityController<MainActivity> controller = Host.open(MainActivity.class, null);
        // No storage permission was granted, so opening shows the missing-permissions hint.
        assertEquals("您未开启所需权限，部分功能将不可用哦", ShadowToast.getTextOfLatestToast());

        version.offer(103, 0);
        // Pausing and resuming makes the activity ask the server again, now with the new offer in
        // place.
        controller.pause().resume();
        MainActivity main = controller.get();
        // versionName holding the offered name shows the check has finished, so the null below is
        // not a race.
        Host.idleUntil(() -> "udai-103".equals(main.versionName));
        assertNull(dialog("立即升级"));

        // hard 1 offers version 105 as a forced update.
        version.offer(105, 1);
        controller.pause().resume();
        AlertDialog forced = awaitDialog("立即升级");
        // A forced update hides the dialog's positive button, and back below does not close it
        // either.
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void cancelStopsTheDownloadAndALaterUpgradeStillInstalls() throws Exception {
        version.offer(106, 0);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ActivityController<MainActivity> controller;
        File dir = new File(Environment.getExternalStorageDirectory(), "com.example.client");

        // Port 0 picks a free loopback port; a backlog of one suffices for the single download
        // connection.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A slow network: the APK's bytes arrive only after the user has cancelled.
            slow.setSoTimeout(15000);
            synchronized (server.state) {
                // Sends this offer's download to the socket above instead of the server.
                server.state.version.url = "http://127.0.0.1:" + slow.getLocalPort() + "/app.apk";
            }
            controller = Host.open(MainActivity.class, null);
            awaitDialog("立即升级").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AlertDialog progress = awaitDialog("取消");
            // Cancels while the app's download request still waits on the unaccepted connection.
            progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Host.idleUntil(() -> !progress.isShowing());
            // Accepted only after the cancel; the 15-second timeout makes accept fail rather than
            // hang if the app never connects. The reply is then a complete response of 8192 zero
            // bytes.
            try (Socket download = slow.accept()) {
                download.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 8192\r\n\r\n").getBytes());
                download.getOutputStream().write(new byte[8192]);
                // Gives the app time to read the whole response before the socket closes, so a
                // download that ignored the cancel would have the chance to finish.
                Thread.sleep(500);
            }
        }
        MainActivity main = controller.get();
        // Runs pending main-looper work once, so callbacks queued by the late response have run
        // before the checks.
        Host.idleUntil(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        // File.length is 0 both for an empty file and for one never written.
        assertEquals(0, new File(dir, "udai-106").length());

        // offer builds a fresh version with the server's own URL, so this download is served
        // normally.
        version.offer(107, 0);
        controller.pause().resume();
        awaitDialog("立即升级").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertInstalls(awaitStarted(main), new File(dir, "udai-107"));
    }
}
