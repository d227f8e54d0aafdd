package com.jalvino.udaiandroid.ui.mvp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.guide.GuideActivity;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import app.config.AppConfig;
import app.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

import testsupport.Host;

/**
 * J1: the splash routes a first run to the guide, a stored login to main and a run without login to login, keeping
 * the package config and reporting the device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.reset();
    }

    @Test
    public void firstRunOpensTheGuide() {
        StartActivity start = Host.open(StartActivity.class, null).get();
        Host.next(start, GuideActivity.class);
    }

    @Test
    public void storedLoginOpensMainWithItsThreeTabs() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirst", true);
        int userid = Host.login(Host.PHONE).getUserid();
        BaseApplication.loginBean = null;

        StartActivity start = Host.open(StartActivity.class, null).get();
        MainActivity main = Host.next(start, MainActivity.class);

        assertNotNull(BaseApplication.loginBean);
        assertEquals(userid, BaseApplication.loginBean.getUserid());
        assertEquals(3, main.viewPager.getAdapter().getCount());
    }

    @Test
    public void withoutLoginOpensLoginAndKeepsThePackageConfigAndReportsTheDevice() {
        int reports;
        synchronized (server.state) {
            reports = server.state.deviceReports.size();
        }
        SpUtils.put(RuntimeEnvironment.getApplication(), "isNotFirst", true);
        StartActivity start = Host.open(StartActivity.class, null).get();
        Host.next(start, LoginActivity.class);
        Host.idleUntil(() -> {
            synchronized (server.state) {
                return BaseApplication.packageConfig != null && server.state.deviceReports.stream()
                        .skip(reports).anyMatch(d -> d.userid == 0 && d.agent.equals(AppConfig.getKey()));
            }
        });
        assertEquals("wx00standin0000", SpUtils.get(start, "wxappid", ""));
        assertEquals("1", SpUtils.get(start, "showLoan", ""));
        assertEquals("800000000", SpUtils.get(start, "kefuQQ", ""));
        assertEquals("1100000000", SpUtils.get(start, "qqappid", ""));
        assertEquals("750*400", SpUtils.get(start, "detailSize", ""));
        assertEquals(server.baseUrl() + "rule/user.html", BaseApplication.packageConfig.getUserRule());
    }
}
