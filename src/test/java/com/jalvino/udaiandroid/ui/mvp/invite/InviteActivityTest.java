/*
 * Checks that the invite button starts ShareActivity for the app itself. The share URL must carry
 * the logged-in user's id as r, and there must be one poster view per app poster the server holds.
 * The wait on shareBean covers the share screen's own server call.
 */
package com.jalvino.udaiandroid.ui.mvp.invite;

import static org.junit.Assert.assertEquals;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import testsupport.Host;

/** J13 Invite opens the share screen for the app itself. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Test
    public void inviteOpensTheAppsOwnShare() {
        ApiServer server = Host.reset();
        int userid = Host.login("13900000904").getUserid();
        InviteActivity invite = Host.open(InviteActivity.class, null).get();
        invite.inviteButton.performClick();

        ShareActivity share = Host.next(invite, ShareActivity.class);
        Host.idleUntil(() -> share.shareBean != null);
        assertEquals(server.baseUrl() + "share/app.html?r=" + userid, share.shareBean.getShareUrl());
        // Both sides count the server's app posters, so adding a poster to the state needs no
        // change here.
        assertEquals(server.state.appPosters.size(), share.posterViews.size());
    }
}
