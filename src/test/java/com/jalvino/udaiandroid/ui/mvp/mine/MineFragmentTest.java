/*
 * Checks the mine tab of MainActivity after a login: it waits for the fragment's menu and both
 * banners to load from the server, then checks the shown texts and that tapping a menu row and a
 * poster start the expected activities. The showLoan flag is stored before the activity opens so
 * the loan entry appears.
 */
package com.jalvino.udaiandroid.ui.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;
import com.jalvino.udaiandroid.ui.mvp.myteam.MyTeamActivity;
import com.jalvino.udaiandroid.ui.mvp.scan.ScanActivity;

import app.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

/** J25: the mine tab shows the stored user, the server's banners and menu, and routes taps. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsUserBannersMenuAndPostersAndRoutesTaps() {
        Host.reset();
        Host.login(Host.PHONE);
        SpUtils.put(RuntimeEnvironment.getApplication(), "showLoan", "1");
        MainActivity main = Host.open(MainActivity.class, null).get();
        // Index 2 is the page the mine radio selects.
        MineFragment mine = (MineFragment) main.fragments.get(2);
        // The data loads while another tab is shown; the menu list only gets child views once the
        // tab is selected, hence the second wait.
        Host.idleUntil(() -> mine.menuItems.size() == 4 && mine.vipBanner != null && mine.appBanner != null);
        main.mineRadio.performClick();
        Host.idleUntil(() -> mine.menuList.getChildCount() == 4);

        String shown = Host.texts(mine.getView());
        for (String text : new String[]{"推广达人", "ID:10001", "推荐好友办卡，轻松赚佣金", "我的团队", "新手指南", "信用卡", "贷款"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertEquals("VIP会员", mine.vipBanner.getTitle());

        // Drops activities started during loading, so the reads below see only the taps' intents.
        shadowOf(main).clearNextStartedActivities();
        mine.menuList.getChildAt(0).performClick();
        assertEquals(MyTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The second poster opens the browse history with productType 1, which ScanActivity titles
        // as the loan history.
        mine.posterList.getChildAt(1).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("productType", 0));
    }
}
