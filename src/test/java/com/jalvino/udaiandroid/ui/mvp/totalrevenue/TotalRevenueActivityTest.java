package com.jalvino.udaiandroid.ui.mvp.totalrevenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalvino.udaiandroid.ui.mvp.settlesalary.SettleSalaryActivity;
import com.jalvino.udaiandroid.ui.mvp.verified.VerifiedActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J26: total revenue pages the account flows and the withdrawal records, and withdraw goes by verification. */
@RunWith(RobolectricTestRunner.class)
public class TotalRevenueActivityTest {

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void flowsAndWithdrawalsArePagedAndWithdrawGoesByVerification() {
        ApiServer server = Host.reset();
        int userid = Host.login("13812600001").getUserid();
        synchronized (server.state) {
            State.User user = server.state.users.get(userid);
            user.authStatus = 1;
            user.moneyCanCash = 12.5;
            for (int i = 1; i <= 12; i++) {
                State.Flow f = new State.Flow();
                f.id = 100000 + userid * 20 + i;
                f.userid = userid;
                f.type = 1;
                f.money = i;
                f.tips = "奖励" + i;
                f.instime = System.currentTimeMillis() - i * 60000L;
                server.state.flows.add(f);
            }
            State.Withdrawal w = new State.Withdrawal();
            w.userid = userid;
            w.money = 20;
            w.tips = "招商银行(1234)";
            w.instime = System.currentTimeMillis();
            server.state.withdrawals.add(w);
        }
        TotalRevenueActivity revenue = Host.open(TotalRevenueActivity.class, null).get();
        Host.idleUntil(() -> revenue.incomeList.size() == 10 && "12.50".equals(revenue.outText.getText().toString()));
        assertEquals("78.00", revenue.inText.getText().toString());
        String shown = Host.texts(revenue.recyclerView);
        assertTrue(shown, shown.startsWith("奖励1\n") && shown.contains("+1.00\n奖励2"));

        assertTrue(revenue.refreshLayout.autoLoadMore());
        settle();
        Host.idleUntil(() -> revenue.incomeList.size() == 12);
        assertEquals("奖励12", revenue.incomeList.get(11).getTips());
        settle();
        assertFalse("the last page ends paging", revenue.refreshLayout.autoLoadMore());

        revenue.tabLayout.getTabAt(1).select();
        settle();
        Host.idleUntil(() -> revenue.incomeList.size() == 1);
        shown = Host.texts(revenue.recyclerView);
        assertTrue(shown, shown.contains("招商银行(1234)") && shown.contains("20.00") && shown.contains("待审核"));

        revenue.withdrawButton.performClick();
        Host.idleUntil(() -> shadowOf(revenue).peekNextStartedActivity() != null);
        Intent withdraw = shadowOf(revenue).getNextStartedActivity();
        assertEquals(SettleSalaryActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(12.5, withdraw.getDoubleExtra("canWithDraw", 0), 0.001);

        synchronized (server.state) {
            server.state.users.get(userid).authStatus = -1;
        }
        revenue.withdrawButton.performClick();
        Host.idleUntil(() -> shadowOf(revenue).peekNextStartedActivity() != null);
        assertEquals(VerifiedActivity.class.getName(), shadowOf(revenue).getNextStartedActivity().getComponent().getClassName());
    }
}
