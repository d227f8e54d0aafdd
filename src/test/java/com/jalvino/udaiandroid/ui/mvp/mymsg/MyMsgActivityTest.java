/*
 * Checks that the profile screen fills its fields from the server, not from the login result: the
 * nickname and recommender are changed at the server after logging in and the screen must show the
 * new values. An unverified user tapping the verification row is then expected to reach
 * VerifiedActivity.
 */
package com.jalvino.udaiandroid.ui.mvp.mymsg;

import static org.junit.Assert.assertEquals;

import com.jalvino.udaiandroid.ui.mvp.verified.VerifiedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import testsupport.Host;

/** J24: the profile shows the user's info from the server; an unverified user is sent to verification. */
@RunWith(RobolectricTestRunner.class)
public class MyMsgActivityTest {

    @Test
    public void theProfileComesFromTheServerAndAnUnverifiedUserGoesToVerification() {
        ApiServer server = Host.reset();
        int me = Host.login("16610000004").getUserid();
        // Changed after login, so only a fresh fetch can show these values.
        synchronized (server.state) {
            server.state.users.get(me).nickname = "新昵称";
            server.state.users.get(me).recomuserid = 10001;
        }
        MyMsgActivity profile = Host.open(MyMsgActivity.class, null).get();
        // Waiting on the nickname means the profile response has arrived before the other fields
        // are read.
        Host.idleUntil(() -> profile.nicknameView.getText().toString().equals("新昵称"));
        assertEquals("未实名", profile.authStatusView.getText().toString());
        assertEquals(String.valueOf(me), profile.vipIdView.getText().toString());
        assertEquals("10001", profile.vipRecommendView.getText().toString());

        profile.verifiedLayout.performClick();
        Host.next(profile, VerifiedActivity.class);
    }
}
