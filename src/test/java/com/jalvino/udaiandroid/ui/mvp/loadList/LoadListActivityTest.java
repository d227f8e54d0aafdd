/*
 * Pages the loan list with the helpers from CreditCardListActivityTest. Twelve type-2 products
 * give a full page of ten and a short page of two. After paging to the end, a refresh must reload
 * only the first page and clear the end mark, so load-more works again. The added products are
 * removed in finally so other tests see the reset server.
 */
package com.jalvino.udaiandroid.ui.mvp.loadList;

import static com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivityTest.fillTo;
import static com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivityTest.remove;
import static com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J20: the loan list pages to its end, pages again after a pull to refresh, and a row's button opens the loan. */
@RunWith(RobolectricTestRunner.class)
public class LoadListActivityTest {

    @Test
    public void loansPageToTheEndAndAgainAfterARefresh() {
        ApiServer server = Host.reset();
        List<State.Product> added = fillTo(server, 2, 12);
        try {
            LoadListActivity list = Host.open(LoadListActivity.class, null).get();
            Host.idleUntil(() -> list.loans.size() == 10);
            assertTrue(list.refreshLayout.autoLoadMore());
            settle(() -> list.loans.size() == 12);
            // Two rows are a short page, so the list has marked its end.
            assertFalse(list.refreshLayout.autoLoadMore());

            assertTrue(list.refreshLayout.autoRefresh());
            // A refresh replaces the rows rather than adding to them, which takes twelve back to
            // ten.
            settle(() -> list.loans.size() == 10);
            assertTrue("paging starts over after a refresh", list.refreshLayout.autoLoadMore());
            settle(() -> list.loans.size() == 12);

            // The promotion button inside row 1 is clicked, not the row itself. The detail it
            // starts carries productType 1.
            list.recyclerView.findViewHolderForAdapterPosition(1).itemView
                    .findViewById(com.jalvino.udaiandroid.R.id.btn_promotion_product).performClick();
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(list.loans.get(1).getId(), detail.getIntExtra("id", -1));
            assertEquals(1, detail.getIntExtra("productType", -1));
        } finally {
            remove(server, added);
        }
    }
}
