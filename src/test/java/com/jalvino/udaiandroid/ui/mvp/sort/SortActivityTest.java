package com.jalvino.udaiandroid.ui.mvp.sort;

import static com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivityTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;

import app.util.JumpRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/** J21: a "cateLoan" banner opens the category's loans; an off-shelf one says so, an on-shelf one opens as a loan. */
@RunWith(RobolectricTestRunner.class)
public class SortActivityTest {

    @Test
    public void aCategoryBannerListsItsLoansAndOpensThemAsLoans() {
        Host.reset();
        Host.login(Host.PHONE);
        Activity banner = Robolectric.buildActivity(Activity.class).setup().get();
        BannerBean.JumpDOBean jump = new BannerBean.JumpDOBean();
        jump.setSource("inner");
        jump.setKey("cateLoan");
        jump.setValue("2,1");
        JumpRouter.jump(banner, jump, "<b>极速下款</b>");
        SortActivity sort = Host.next(banner, SortActivity.class);
        Host.idleUntil(() -> sort.scanBeans.size() == 3);
        assertEquals("极速下款", sort.titleView.getText().toString());
        assertEquals("极速贷安心借小额周转", sort.scanBeans.get(0).getCname() + sort.scanBeans.get(1).getCname()
                + sort.scanBeans.get(2).getCname());

        assertNull(clickRow(sort.recyclerView, 2));
        assertEquals("该项目已下架", ShadowToast.getTextOfLatestToast());
        Intent detail = clickRow(sort.recyclerView, 1);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("id", -1));
        assertEquals(1, detail.getIntExtra("productType", -1));
    }
}
