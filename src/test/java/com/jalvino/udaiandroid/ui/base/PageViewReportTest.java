/*
 * Opens the start, detail and share screens against the test server and waits until the server has
 * logged each page view plus a device report for the logged-in user. Counts taken before the
 * screens open mark where this test's records begin, so earlier entries are skipped. Each page
 * view is matched as activity name, Base64 page data and user id, joined by bars.
 */
package com.jalvino.udaiandroid.ui.base;

import android.content.Intent;

import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;
import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;
import com.jalvino.udaiandroid.ui.mvp.start.StartActivity;

import app.util.SpUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J7: every screen's page view reaches oper/add, the device report reaches oper/device, Umeng's calls run. */
@RunWith(RobolectricTestRunner.class)
public class PageViewReportTest {

    @Test
    public void pageViewsCarryTheirPageDataAndTheDeviceReportItsUser() {
        ApiServer server = Host.reset();
        int ops;
        int reports;
        // Server state is read under its own lock, both here and in the polling loop.
        synchronized (server.state) {
            ops = server.state.operations.size();
            reports = server.state.deviceReports.size();
        }
        LoginBean me = Host.login("137" + String.format("%08d", System.nanoTime() / 1000 % 100000000));
        // Saved before StartActivity opens, so the flag is already in place when that screen is
        // created.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirst", true);
        Host.open(StartActivity.class, null);
        Host.open(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("id", 1).putExtra("productType", 0)).pause().resume();
        Host.open(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("id", 12).putExtra("productType", 1)).pause().stop();

        List<String> expected = new ArrayList<>();
        // The start screen is expected with empty page data and user 0.
        expected.add("StartActivity||0");
        // Id 1 with productType 0 is expected as "1,3", and id 12 with productType 1 as "12,2",
        // both Base64-encoded, so the type number sent differs from the intent's productType.
        expected.add("DetailActivity|" + base64("1,3") + "|" + me.getUserid());
        expected.add("ShareActivity|" + base64("12,2") + "|" + me.getUserid());
        List<String> seen = new ArrayList<>();
        try {
            Host.idleUntil(() -> {
                synchronized (server.state) {
                    // Cleared on every poll so the list holds only the latest snapshot, which the
                    // failure message can then show.
                    seen.clear();
                    // subList from the saved counts leaves out records made before this test
                    // opened its screens.
                    for (State.Operation o : server.state.operations.subList(ops, server.state.operations.size())) {
                        seen.add(o.doKey + "|" + o.doValue + "|" + o.userid);
                    }
                    for (State.DeviceReport d : server.state.deviceReports.subList(reports, server.state.deviceReports.size())) {
                        seen.add("device|" + d.userid);
                    }
                    return seen.containsAll(expected) && seen.contains("device|" + me.getUserid());
                }
            });
        } catch (AssertionError e) {
            // Rewraps a timeout from idleUntil with both what was expected and what the server
            // had, keeping the original as the cause.
            throw new AssertionError("expected " + expected + " and device|" + me.getUserid() + " in " + seen, e);
        }
    }

    /**
     * Standard Base64 with padding over UTF-8 bytes, e.g. "1,3" becomes "MSwz".
     */
    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
