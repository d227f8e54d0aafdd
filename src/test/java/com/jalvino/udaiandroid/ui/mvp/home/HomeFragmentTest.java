/*
 * Opens MainActivity, takes its first fragment as the home tab and checks figures, banners, tiles,
 * the notice popup and the product lists against server state that each test sets up. open waits
 * until products, the money figure and the flipper have all loaded, because they come from
 * separate calls. tap clicks a view, asserts which activity class it started and returns the
 * intent for checks on its extras. Tests that change shared server data (banners 12 and 16,
 * product 14) put it back in finally blocks, so later tests see the reset values.
 */
package com.jalvino.udaiandroid.ui.mvp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;
import com.jalvino.udaiandroid.ui.mvp.info.InfoActivity;
import com.jalvino.udaiandroid.ui.mvp.invite.InviteActivity;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;
import com.jalvino.udaiandroid.ui.mvp.myteam.MyTeamActivity;
import com.jalvino.udaiandroid.ui.mvp.sort.SortActivity;
import com.jalvino.udaiandroid.ui.mvp.totalrevenue.TotalRevenueActivity;

import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J14–J16: the home tab's figures, banners and product lists, shown in MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    ApiServer server;

    @Before
    public void setUp() {
        server = Host.reset();
    }

    static HomeFragment open() {
        // Index 0 of MainActivity's fragments is the home tab.
        HomeFragment home = (HomeFragment) Host.open(MainActivity.class, null).get().fragments.get(0);
        // Waiting on only one of these would let assertions run before the other replies arrive.
        Host.idleUntil(() -> home.productList.size() > 0 && home.moneyText.getText().length() > 0
                && home.newsFlipper.getChildCount() > 0);
        return home;
    }

    /** The activity the tap started, by class, with its extras. */
    static Intent tap(HomeFragment home, android.view.View view, Class<? extends Activity> type) {
        view.performClick();
        // A click that started nothing gives null here, and the next line then throws.
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void figuresComeFromTheAccountAndTheShortcutsOpenTheirScreens() {
        int userid = Host.login("13612340001").getUserid();
        synchronized (server.state) {
            State.User user = server.state.users.get(userid);
            // Shown with two decimals, so 12.5 appears as "12.50".
            user.moneyCanCash = 12.5;
            State.Flow reward = new State.Flow();
            reward.userid = userid;
            reward.type = 1;
            reward.money = 30;
            // The reward is two days old, yet moneyText must show 30.00, so the figure is not
            // limited to today.
            reward.instime = System.currentTimeMillis() - 2 * State.DAY;
            server.state.flows.add(reward);
            State.Order order = new State.Order();
            // One order recommended by this user and dated now, which orderText must count as 1.
            order.recomid = userid;
            order.instime = System.currentTimeMillis();
            server.state.orders.add(order);
        }
        HomeFragment home = open();

        assertEquals("30.00", home.moneyText.getText().toString());
        assertEquals("12.50", home.withdrawText.getText().toString());
        assertEquals("1", home.orderText.getText().toString());
        tap(home, home.totalRevenueLayout, TotalRevenueActivity.class);
        tap(home, home.canWithdrawLayout, TotalRevenueActivity.class);
        tap(home, home.msgButton, InfoActivity.class);
        home.todayOrderLayout.performClick();
        // This tap starts no activity. It switches MainActivity's pager to its second page.
        assertEquals(1, MainActivity.instance.viewPager.getCurrentItem());
    }

    @Test
    public void bannersShowAndATapRoutes() {
        Host.login("13612340002");
        HomeFragment home = open();

        // The banner's first child is its ViewPager.
        ViewPager carousel = (ViewPager) home.banner.getChildAt(0);
        assertEquals(3, carousel.getAdapter().getCount());
        // Tapping the first carousel page opens the detail for product 1.
        assertEquals(1, tap(home, carousel.getChildAt(0), DetailActivity.class).getIntExtra("id", 0));
        assertEquals("极速下款\n我的团队\n", Host.texts(home.newsRecycler));
        tap(home, home.newsRecycler.getChildAt(1), MyTeamActivity.class);
        assertEquals("极速贷", home.nameOneText.getText().toString());
        assertEquals("大额贷款", tap(home, home.threeLayout, SortActivity.class).getStringExtra("title"));
        assertEquals(2, home.newsFlipper.getChildCount());
        assertTrue(Host.texts(home.newsFlipper).startsWith("热门 招商银行信用卡新户奖励80元"));
        assertEquals(1, tap(home, home.headlineLayout, DetailActivity.class).getIntExtra("id", 0));

        PopupWindow popup = home.newDialog.getPopupWindow();
        assertTrue(popup.isShowing());
        tap(home, popup.getContentView().findViewById(R.id.iv_pic), InviteActivity.class);
        assertTrue(!popup.isShowing());
    }

    @Test
    public void theTileRowShowsOnlyWithFourTilesAndATileWithoutItsEntryDoesNothing() {
        Host.login("13612340005");
        // Banner group 12 is the tile row. It is saved before being emptied so the finally block
        // can restore it.
        List<State.Banner> tiles = server.state.banners.get(12);
        synchronized (server.state) {
            server.state.banners.put(12, new ArrayList<>());
        }
        try {
            HomeFragment home = open();
            home.oneLayout.performClick();
            // With no tiles loaded, tapping a tile starts nothing.
            assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
            synchronized (server.state) {
                server.state.banners.put(12, new ArrayList<>(tiles.subList(0, 3)));
            }
            home.onRefresh();
            Host.idleUntil(() -> home.loadList.size() == 3);
            // Three tiles are loaded but the row stays hidden, because it shows only with four.
            assertEquals(View.GONE, home.llLoad.getVisibility());
            synchronized (server.state) {
                server.state.banners.put(12, tiles);
            }
            home.onRefresh();
            Host.idleUntil(() -> home.loadList.size() == 4);
            assertEquals(View.VISIBLE, home.llLoad.getVisibility());
        } finally {
            synchronized (server.state) {
                server.state.banners.put(12, tiles);
            }
        }
    }

    @Test
    public void thePopupStaysHiddenAfterDontShowAgainUntilANewNoticeComes() {
        Host.login("13612340003");
        HomeFragment home = open();
        // Ticking this box before cancel stores that the notice was seen, so the next open creates
        // no popup.
        home.newDialog.getPopupWindow().getContentView().findViewById(R.id.cb_read).performClick();
        home.newDialog.getPopupWindow().getContentView().findViewById(R.id.btn_cancel).performClick();

        assertNull(open().newDialog);
        State.Banner notice = server.state.banners.get(16).get(0);
        synchronized (server.state) {
            // A different id counts as a new notice and brings the popup back. The finally block
            // restores 161.
            notice.id = 162;
        }
        try {
            assertTrue(open().newDialog.getPopupWindow().isShowing());
        } finally {
            synchronized (server.state) {
                notice.id = 161;
            }
        }
    }

    @Test
    public void productListsFollowTabAndTypeARowOpensItsDetailAndRefreshReloads() {
        Host.login("13612340004");
        SpUtils.put(RuntimeEnvironment.getApplication(), "showLoan", "1");
        HomeFragment home = open();
        // names joins the visible rows' names with single spaces.
        assertEquals("招商银行信用卡 浦发银行信用卡", names(home));

        home.tabLayout.getTabAt(1).select();
        Host.idleUntil(() -> names(home).startsWith("交通银行信用卡"));
        assertEquals("交通银行信用卡 浦发银行信用卡 招商银行信用卡", names(home));
        home.loanButton.performClick();
        Host.idleUntil(() -> names(home).startsWith("信用分期"));
        assertEquals("信用分期 工薪贷 安心借 极速贷", names(home));
        // Only product 14 is taken off shelf. After refresh the list must start with 工薪贷, so 信用分期,
        // the first row before this change, drops out.
        State.Product loan = server.state.product(14);
        synchronized (server.state) {
            loan.status = 0;
        }
        try {
            home.onRefresh();
            Host.idleUntil(() -> names(home).startsWith("工薪贷"));
        } finally {
            synchronized (server.state) {
                loan.status = 1;
            }
        }
        home.insuranceButton.performClick();
        // The first row under the insurance button opens the detail for product 13 with
        // productType 1.
        Intent detail = tap(home, home.productRecycler.getChildAt(0), DetailActivity.class);
        assertEquals(13, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("productType", -1));
    }

    /** The product names in the rows shown. */
    static String names(HomeFragment home) {
        // Only the child views that are laid out are read, so rows scrolled off screen are not
        // included.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < home.productRecycler.getChildCount(); i++) {
            TextView name = home.productRecycler.getChildAt(i).findViewById(R.id.tv_name_product);
            names.append(i > 0 ? " " : "").append(name.getText());
        }
        return names.toString();
    }
}
