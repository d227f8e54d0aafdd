/*
 * Drives the bind-card form through each of its refusals and one successful bind, then checks
 * which cards the server holds. bind fills all four inputs, clicks bind and waits until the
 * expected toast is the latest one, so every outcome the form reaches must end in a toast. cards
 * counts one user's stored cards while holding the lock on the server state. Each test resets the
 * server and logs in before it opens the form, because the stored card has to carry the logged-in
 * user's id.
 */
package com.jalvino.udaiandroid.ui.mvp.bindbankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J28: the bind-card form is checked and the card is stored at the server. */
@RunWith(RobolectricTestRunner.class)
public class BindBankCardActivityTest {

    /**
     * This id is accepted. The refused id in the first test differs from it only in its last
     * character.
     */
    static final String ID = "110101199003071233";

    static void bind(BindBankCardActivity form, String name, String phone, String card, String id, String toast) {
        // Reset first so that a toast left from the previous call can't end the wait. Without
        // this, two calls that expect the same text would pass even if the second click never
        // toasted.
        ShadowToast.reset();
        form.nameInput.setText(name);
        form.phoneInput.setText(phone);
        form.cardInput.setText(card);
        form.idInput.setText(id);
        form.bindButton.performClick();
        Host.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int cards(ApiServer server, int userid) {
        // The server state is read under its own lock, as everywhere else in these tests, because
        // the server changes its lists on other threads.
        synchronized (server.state) {
            int n = 0;
            for (State.BankCard c : server.state.bankCards) if (c.userid == userid) n++;
            return n;
        }
    }

    @Test
    public void aValidCardIsStoredAnInvalidPhoneOrIdIsRefused() {
        ApiServer server = Host.reset();
        int userid = Host.login("13812800001").getUserid();
        BindBankCardActivity form = Host.open(BindBankCardActivity.class, null).get();
        bind(form, "李雷", "1381280000", "6222020000004444", ID, "请输入正确的手机号");
        bind(form, "李雷", "13812800001", "6222020000004444", "110101199003071234", "请输入正确的身份证号码");
        // Both refusals must have stopped before anything reached the server, so the user still
        // has no cards.
        assertEquals(0, cards(server, userid));

        bind(form, "李雷", "13812800001", "6222020000004444", ID, "绑定成功");
        assertTrue(form.isFinishing());
        synchronized (server.state) {
            // The new card is read from the end of the list, which relies on the server appending
            // it.
            State.BankCard card = server.state.bankCards.get(server.state.bankCards.size() - 1);
            assertEquals(userid, card.userid);
            assertEquals("李雷", card.name);
            assertEquals("6222020000004444", card.accountNo);
            assertEquals(ID, card.idno);
        }
    }

    @Test
    public void emptyFieldsAndTheServersRefusalKeepTheFormOpen() {
        ApiServer server = Host.reset();
        int userid = Host.login("13812800002").getUserid();
        BindBankCardActivity form = Host.open(BindBankCardActivity.class, null).get();
        bind(form, "", "13812800002", "6222020000005555", ID, "请输入您的真实姓名");
        bind(form, "韩梅", "", "6222020000005555", ID, "请输入银行卡绑定的手机号码");
        bind(form, "韩梅", "13812800002", "", ID, "请输入您的银行卡号码");
        bind(form, "韩梅", "13812800002", "6222020000005555", "", "请输入您的身份证号");
        bind(form, "韩梅", "13812800002", "12ab", ID, "银行卡号格式不正确");
        // Five refusals in a row leave the activity open.
        assertFalse(form.isFinishing());
        assertEquals(0, cards(server, userid));
    }
}
