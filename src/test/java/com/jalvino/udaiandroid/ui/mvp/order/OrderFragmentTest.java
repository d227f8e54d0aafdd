/*
 * Seeds orders for the logged-in user and checks the orders tab of MainActivity: a first page of
 * ten, a second page with the eleventh, and the status buttons and type tabs narrowing the list to
 * a single order each. showLoan is stored first so the tabs match what the app shows with loans
 * enabled.
 */
package com.jalvino.udaiandroid.ui.mvp.order;

import static com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

import app.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J22: the orders tab lists the user's orders of the chosen type and status from the server, paged. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * instime is now minus id, so a higher id is older and 80100 is the newest of the first
     * eleven, listed first.
     */
    static void order(ApiServer server, int id, int recomid, int pid, int ptype, int status) {
        State.Order o = new State.Order();
        o.id = id;
        o.recomid = recomid;
        o.pid = pid;
        o.ptype = ptype;
        o.cname = "P" + pid;
        o.icon = "";
        o.tname = "客户" + id;
        o.phone = "13712345678";
        o.status = status;
        o.instime = System.currentTimeMillis() - id;
        server.state.orders.add(o);
    }

    @Test
    public void ordersOfTheChosenTypeAndStatusArePaged() {
        ApiServer server = Host.reset();
        int me = Host.login("16610000002").getUserid();
        SpUtils.put(RuntimeEnvironment.getApplication(), "showLoan", "1");
        synchronized (server.state) {
            // Eleven orders of type 3, status 0, one more than a page; then one of type 3, status
            // 1, and one of type 2, status 2.
            for (int i = 0; i < 11; i++) order(server, 80100 + i, me, 1, 3, 0);
            order(server, 80200, me, 2, 3, 1);
            order(server, 80300, me, 13, 2, 2);
        }
        MainActivity main = Host.open(MainActivity.class, null).get();
        main.orderRadio.performClick();
        // Index 1 is the page the order radio selects.
        OrderFragment orders = (OrderFragment) main.fragments.get(1);
        settle(() -> orders.orderList.size() == 10);
        assertTrue(Host.texts(orders.recyclerView).contains("客户80100"));
        assertTrue(orders.refreshLayout.autoLoadMore());
        settle(() -> orders.orderList.size() == 11);

        // Status 1 leaves only order 80200.
        orders.settlementButton.performClick();
        settle(() -> orders.orderList.size() == 1);
        assertEquals(80200, orders.orderList.get(0).getId());

        // The second tab lists type 2; with status 1 still chosen it is empty until the invalid
        // button, status 2, shows order 80300.
        orders.tabLayout.getTabAt(1).select();
        settle(() -> orders.emptyLayout.getVisibility() == View.VISIBLE);
        orders.invalidButton.performClick();
        settle(() -> orders.orderList.size() == 1 && orders.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(80300, orders.orderList.get(0).getId());
        // The list masks the middle four digits of the phone number.
        assertTrue(Host.texts(orders.recyclerView).contains("137****5678"));
    }
}
