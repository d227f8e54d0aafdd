/*
 * Tests the credit-card list's paging against products in the server state, and holds helpers that
 * the other list tests also use. fillTo tops up one product type to a target count and returns
 * what it added. The test passes that list to remove in a finally block, so the shared state goes
 * back to what reset left. settle advances the main looper past the refresh layout's animation
 * before it waits on a condition. clickRow taps a laid-out row and returns the intent it started.
 * With pages of ten, fifteen products give a full page and then a short one, while ten products
 * give a full page and then an empty one.
 */
package com.jalvino.udaiandroid.ui.mvp.creditcardlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J20: the credit-card list pages from the server until a short page, and a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardListActivityTest {

    /** Adds products of the type until total are on shelf (the caller removes them); the helpers of the lists tests. */
    public static List<State.Product> fillTo(ApiServer server, int ptype, int total) {
        List<State.Product> added = new ArrayList<>();
        synchronized (server.state) {
            // Only products of this type that are on shelf (status 1) are counted. For example, 4
            // on shelf and a total of 15 give 11 new products. A total at or below the current
            // count makes count zero or negative, and nothing is added.
            int count = total - (int) server.state.products.stream().filter(p -> p.ptype == ptype && p.status == 1).count();
            for (int i = 0; i < count; i++) {
                State.Product p = new State.Product();
                // Ids start at 9000 plus ptype times 100, so type 3 gets 9300, 9301 and so on.
                p.id = 9000 + ptype * 100 + i;
                p.ptype = ptype;
                p.cname = "P" + p.id;
                added.add(p);
            }
            // The count and the insertion happen under one lock, so they see the same state.
            server.state.products.addAll(added);
        }
        return added;
    }

    public static void remove(ApiServer server, List<?> rows) {
        synchronized (server.state) {
            // Takes the list that fillTo returned, so only the products that call added are taken
            // away.
            server.state.products.removeAll(rows);
        }
    }

    /** Lets the refresh layout's animations run, then waits for the server's reply. */
    public static void settle(BooleanSupplier condition) {
        // idleFor advances the paused looper's clock, so these two seconds cost no wall time. They
        // let the animation finish before the load request is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.idleUntil(condition);
    }

    public static Intent clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows that aren't laid out, so position
        // must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call returns
        // the activity started after it.
        return shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
    }

    @Test
    public void cardsComeTenAPageUntilAShortPageAndARowOpensItsDetail() {
        ApiServer server = Host.reset();
        List<State.Product> added = fillTo(server, 3, 15);
        try {
            CreditCardListActivity list = Host.open(CreditCardListActivity.class, null).get();
            // The first page carries ten of the fifteen products.
            Host.idleUntil(() -> list.cardList.size() == 10);
            assertTrue(Host.texts(list.recyclerView).contains(list.cardList.get(0).getCname()));

            // autoLoadMore is true when it starts a load. Once the list has marked its end, it is
            // false.
            assertTrue(list.refreshLayout.autoLoadMore());
            settle(() -> list.cardList.size() == 15);
            // Five rows are fewer than a page of ten, so the list marks that there is no more
            // data.
            assertFalse("a short page is the end", list.refreshLayout.autoLoadMore());

            Intent detail = clickRow(list.recyclerView, 0);
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(list.cardList.get(0).getId(), detail.getIntExtra("id", -1));
            // A row from this list always carries productType 0.
            assertEquals(0, detail.getIntExtra("productType", -1));
        } finally {
            remove(server, added);
        }
    }

    @Test
    public void aFullLastPageEndsOnTheEmptyPageAfterItAndKeepsItsRows() {
        ApiServer server = Host.reset();
        List<State.Product> added = fillTo(server, 3, 10);
        try {
            CreditCardListActivity list = Host.open(CreditCardListActivity.class, null).get();
            Host.idleUntil(() -> list.cardList.size() == 10);
            String nothing = list.getString(com.jalvino.udaiandroid.R.string.srl_footer_nothing);
            // Ten rows fill the first page exactly, so the end isn't known yet and the footer must
            // not show the nothing-more text.
            assertFalse(Host.texts(list.footer).contains(nothing));
            assertTrue(list.refreshLayout.autoLoadMore());
            // The second page comes back empty. The footer must then show the end, and the count
            // below shows the ten rows already there are kept.
            settle(() -> Host.texts(list.footer).contains(nothing));
            assertEquals(10, list.adapter.getItemCount());
            assertFalse(list.refreshLayout.autoLoadMore());
        } finally {
            remove(server, added);
        }
    }
}
