/*
 * Builds a team of eleven members under the logged-in user, rewards one this month and one last
 * month, and checks MyTeamActivity's count, paging and monthly money. The first page holds ten
 * members; loading more brings the eleventh, and picking last month in the year-month picker
 * reloads the money from the server.
 */
package com.jalvino.udaiandroid.ui.mvp.myteam;

import static com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Collections;

import app.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J23: the team's members with their count, paged, and the month's team money; another month reloads it. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    /**
     * Records a type-1 flow of the given money for one member at the given time; the id 70000 plus
     * userid keeps each member's flow distinct.
     */
    static void reward(ApiServer server, int userid, double money, long instime) {
        State.Flow f = new State.Flow();
        f.id = 70000 + userid;
        f.userid = userid;
        f.type = 1;
        f.money = money;
        f.instime = instime;
        server.state.flows.add(f);
    }

    @Test
    public void membersArePagedAndAnotherMonthReloadsTheMoney() {
        ApiServer server = Host.reset();
        int me = Host.login("16610000003").getUserid();
        Calendar last = Calendar.getInstance();
        // Setting day 15 before stepping back a month keeps the date well inside last month
        // whatever today's day is.
        last.set(Calendar.DAY_OF_MONTH, 15);
        last.add(Calendar.MONTH, -1);
        synchronized (server.state) {
            for (int i = 0; i < 11; i++) {
                State.User u = new State.User();
                // Each member takes the next id after the largest present, so ids never clash with
                // seeded users.
                u.userid = Collections.max(server.state.users.keySet()) + 1;
                u.nickname = "成员" + i;
                u.recomuserid = me;
                // createdAt grows with i, and the list is expected newest first: member 10, then
                // member 9.
                u.createdAt = i;
                server.state.users.put(u.userid, u);
                // This month's team money is only member 10's 12.50; last month's is member 9's
                // 30.00.
                if (i == 10) reward(server, u.userid, 12.5, System.currentTimeMillis());
                if (i == 9) reward(server, u.userid, 30, last.getTimeInMillis());
            }
        }
        MyTeamActivity team = Host.open(MyTeamActivity.class, null).get();
        Host.idleUntil(() -> team.teamList.size() == 10 && team.moneyView.getText().toString().equals("12.50元"));
        // The count is the team's total of 11, not the page size of 10.
        assertEquals("11人", team.teamCountView.getText().toString());
        assertTrue(Host.texts(team.recyclerView).matches("(?s)成员10.*12\\.50.*成员9.*30\\.00.*"));
        // Triggers the load of the next page.
        assertTrue(team.refreshLayout.autoLoadMore());
        settle(() -> team.teamList.size() == 11);
        // getMyGroupList(start, limit): the second page of ten holds the eleventh member.
        assertEquals(1, ApiClient.getInstance().getMyGroupList("2", "10").blockingFirst().getData()
                .getAsJsonObject().getAsJsonArray("list").size());

        team.timeLayout.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup wheels = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(last.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(1)).setValue(last.get(Calendar.MONTH) + 1);
        // Wheel 0 is the year and wheel 1 the 1-based month, hence MONTH + 1 above; the positive
        // button applies the choice.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> team.moneyView.getText().toString().equals("30.00元"));
        // The month is shown as year-month without zero padding, e.g. 2024-3.
        assertEquals(last.get(Calendar.YEAR) + "-" + (last.get(Calendar.MONTH) + 1), team.timeView.getText().toString());
    }
}
