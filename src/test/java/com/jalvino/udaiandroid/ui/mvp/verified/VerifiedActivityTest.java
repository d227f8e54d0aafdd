package com.jalvino.udaiandroid.ui.mvp.verified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jalvino.udaiandroid.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.State;
import testsupport.Host;

/** J6: the real-name form refuses a bad ID number and sends a good one, which the server holds as pending. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedActivityTest {

    @Test
    public void aValidFormReachesTheServerAsPendingAndAnInvalidIdIsRefused() {
        ApiServer server = Host.reset();
        String phone = "136" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        LoginBean me = Host.login(phone);
        VerifiedActivity form = Host.open(VerifiedActivity.class, null).get();
        form.nameEdit.setText("李雷");
        form.phoneEdit.setText(phone);
        form.cardEdit.setText("440305198805123014");
        form.saveButton.performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        form.cardEdit.setText("440305198805123013");
        form.saveButton.performClick();
        Host.idleUntil(form::isFinishing);
        assertEquals("实名认证信息已提交，等待认证", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            State.User user = server.state.users.get(me.getUserid());
            assertEquals(0, user.authStatus);
            assertEquals("李雷", user.tname);
            assertEquals("440305198805123013", user.idno);
        }
    }
}
