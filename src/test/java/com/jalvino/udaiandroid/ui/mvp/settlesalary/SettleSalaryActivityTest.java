/*
 * Checks the withdraw screen against the server: a verified user with a balance and cards picks a
 * card from a popup, enters an amount and withdraws, lowering the balance and adding a withdrawal
 * record at the server. A second test checks that it refuses when there is no card, no usable
 * amount or more than the balance. user seeds the server, open waits until the cards have loaded,
 * and tap clicks and waits for a toast.
 */
package com.jalvino.udaiandroid.ui.mvp.settlesalary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.bindbankcard.BindBankCardActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J27: withdraw to a card picked from the server's list; the amount reaches account/cash/add. */
@RunWith(RobolectricTestRunner.class)
public class SettleSalaryActivityTest {

    /** A fresh verified user with the given balance and cards (bank name, account number). */
    static int user(ApiServer server, String phone, double money, String... cards) {
        // cards come in pairs of bank and account number; an odd count throws on cards[i + 1].
        int userid = Host.login(phone).getUserid();
        synchronized (server.state) {
            server.state.users.get(userid).authStatus = 1;
            server.state.users.get(userid).moneyCanCash = money;
            for (int i = 0; i < cards.length; i += 2) {
                State.BankCard c = new State.BankCard();
                // The new id is one past the largest existing card id, or 0 when there are none.
                for (State.BankCard other : server.state.bankCards) c.id = Math.max(c.id, other.id + 1);
                c.userid = userid;
                c.bank = cards[i];
                c.accountNo = cards[i + 1];
                server.state.bankCards.add(c);
            }
        }
        return userid;
    }

    /** The withdraw screen as total revenue opens it, once its cards have loaded. */
    static SettleSalaryActivity open(double canWithDraw) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleSalaryActivity.class).putExtra("canWithDraw", canWithDraw);
        SettleSalaryActivity settle = Host.open(SettleSalaryActivity.class, intent).get();
        // Ready once the presenter exists and either a card is preselected or the no-card layout
        // shows; reading fields earlier could see them still empty.
        Host.idleUntil(() -> settle.presenter != null && (settle.selectedCard != null || settle.noCardLayout.getVisibility() == View.VISIBLE));
        return settle;
    }

    static void tap(View view, String toast) {
        view.performClick();
        // Waits for this exact text, so a toast left from an earlier tap with the same text would
        // pass at once; the amount loop below resets toasts for that reason.
        Host.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withdrawToAPickedCardLowersTheBalanceAtTheServer() {
        ApiServer server = Host.reset();
        int userid = user(server, "13812700001", 100, "中国银行", "6216610000001111", "招商银行", "6225880000002222");
        SettleSalaryActivity settle = open(100);
        // The card added last is preselected, shown as its bank with the last four digits of its
        // account.
        assertEquals("招商银行(2222)", settle.bankNameText.getText().toString());
        assertEquals("100.00", settle.revenueText.getText().toString());

        settle.bankLayout.performClick();
        // The popup only shows after the main looper has run for a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(settle.bankPopup.getPopupWindow().isShowing());
        String listed = Host.texts(settle.bankRecycler);
        assertTrue(listed, listed.contains("招商银行(2222)") && listed.contains("中国银行(1111)"));
        // Row 1 is the other card; picking it closes the popup.
        settle.bankRecycler.getChildAt(1).performClick();
        assertEquals("中国银行(1111)", settle.bankNameText.getText().toString());
        assertFalse(settle.bankPopup.getPopupWindow().isShowing());
        settle.bankLayout.performClick();
        // The popup's add entry opens BindBankCardActivity.
        settle.popupLayout.performClick();
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());

        // All-out fills in the whole balance.
        settle.allOutButton.performClick();
        assertEquals("100.00", settle.moneyEdit.getText().toString());
        settle.moneyEdit.setText("60.5");
        settle.readCheckBox.setChecked(false);
        // With the agreement unchecked the withdraw is refused before anything reaches the server.
        tap(settle.withdrawButton, "请先勾选协议");
        settle.readCheckBox.setChecked(true);
        tap(settle.withdrawButton, "提交成功");
        assertTrue(settle.isFinishing());
        synchronized (server.state) {
            // 100 − 60.5 leaves 39.5 at the server, and the new withdrawal carries the picked
            // card's label in tips.
            assertEquals(39.5, server.state.users.get(userid).moneyCanCash, 0.001);
            State.Withdrawal w = server.state.withdrawals.get(server.state.withdrawals.size() - 1);
            assertEquals(userid, w.userid);
            assertEquals("中国银行(1111)", w.tips);
        }
    }

    @Test
    public void withdrawRefusesNoCardNoAmountAndMoreThanTheBalance() {
        ApiServer server = Host.reset();
        // No cards for this user.
        user(server, "13812700002", 10);
        SettleSalaryActivity settle = open(10);
        settle.moneyEdit.setText("5");
        // The card check comes before the amount check, so even a valid amount is refused.
        tap(settle.withdrawButton, "请先添加银行卡");
        settle.addButton.performClick();
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());

        // Logging in another phone switches the current user to one with a card.
        user(server, "13812700003", 10, "招商银行", "6225880000003333");
        SettleSalaryActivity withCard = open(10);
        // Empty text, zero and a lone dot all count as no amount.
        for (String amount : new String[]{"", "0", "."}) {
            ShadowToast.reset();
            withCard.moneyEdit.setText(amount);
            tap(withCard.withdrawButton, "请输入提现金额");
        }
        withCard.moneyEdit.setText("10.01");
        // 10.01 is above the balance of 10; the screen stays open.
        tap(withCard.withdrawButton, "可提现金额不足");
        assertFalse(withCard.isFinishing());
    }
}
