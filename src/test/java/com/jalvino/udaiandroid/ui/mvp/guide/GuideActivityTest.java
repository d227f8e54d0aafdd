/*
 * Taps start on the last of the guide's two pages and expects login to start and the guide to
 * finish. A new StartActivity then goes straight to login, which relies on the guide having
 * recorded that it was shown.
 */
package com.jalvino.udaiandroid.ui.mvp.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;
import com.jalvino.udaiandroid.ui.mvp.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Host;

/** J2: the guide's "start" opens login, and the next start skips the guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void startOpensLoginAndTheGuideIsNotShownAgain() {
        Host.reset();
        GuideActivity guide = Host.open(GuideActivity.class, null).get();
        assertEquals(2, guide.viewPager.getAdapter().getCount());
        // Index 1 is the second and last page, which is where the start button is.
        guide.pageViews.get(1).findViewById(R.id.btn_start).performClick();
        Host.next(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());

        // The server and stored values are not reset in between, so this start sees what the guide
        // saved.
        StartActivity start = Host.open(StartActivity.class, null).get();
        Host.next(start, LoginActivity.class);
    }
}
