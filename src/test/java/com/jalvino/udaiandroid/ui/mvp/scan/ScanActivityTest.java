/*
 * Checks the browse-history screen: productType 0 shows the card history, empty for a new user,
 * and 1 the loan history. Loans viewed through the API are listed last viewed first; tapping one
 * that is off the shelf only shows a toast, while tapping an available one opens DetailActivity
 * with its id and type.
 */
package com.jalvino.udaiandroid.ui.mvp.scan;

import static com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivityTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;

import app.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/** J21: the loan browse history lists what the user viewed at the server, the last first. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    static ScanActivity open(int productType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("productType", productType);
        return Host.open(ScanActivity.class, intent).get();
    }

    @Test
    public void viewedLoansAreListedAndOnlyOnShelfOnesOpen() throws Exception {
        Host.reset();
        Host.login("16610000001");
        ScanActivity cards = open(0);
        Host.idleUntil(() -> cards.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("信用卡浏览记录", cards.titleText.getText().toString());

        // Viewing a loan through the API records the view at the server; the 5 ms pause gives the
        // two views different times so their order is fixed.
        ApiClient.getInstance().getLoanInfo("15").blockingFirst();
        Thread.sleep(5);
        ApiClient.getInstance().getLoanInfo("12").blockingFirst();
        ScanActivity loans = open(1);
        // Last viewed first: row 0 is loan 12, row 1 loan 15.
        Host.idleUntil(() -> loans.scanList.size() == 2);
        assertEquals("贷款浏览记录", loans.titleText.getText().toString());
        assertTrue(Host.texts(loans.recyclerView).matches("(?s).*安心借.*小额周转.*"));

        // Loan 15 is off the shelf, so the tap only shows the toast and no activity starts.
        assertNull(clickRow(loans.recyclerView, 1));
        assertEquals("该项目已下架", ShadowToast.getTextOfLatestToast());
        Intent detail = clickRow(loans.recyclerView, 0);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("id", -1));
        assertEquals(1, detail.getIntExtra("productType", -1));
    }
}
