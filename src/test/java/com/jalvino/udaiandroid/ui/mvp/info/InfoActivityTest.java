/*
 * Follows a push message from delivery to the messages screen. Opening MainActivity after login
 * must send BaseApplication.utdid to the server, which stores it in umengTokens under the user id.
 * The test waits for that entry under the state lock. The messages screen starts empty. A UMessage
 * is then handed to the PushAgent, a refresh is started and the looper is advanced. The row that
 * appears must show the message's title and text, and open the detail screen when tapped.
 */
package com.jalvino.udaiandroid.ui.mvp.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;
import testsupport.Host;

/** J8: the push token reaches the server through main; a pushed message is listed on the messages screen and routed. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void pushTokenIsReportedAndAPushedMessageIsListedAndRouted() {
        ApiServer server = Host.reset();
        int userid = Host.login("13812900001").getUserid();
        String token = BaseApplication.utdid;
        // The token must exist before main opens, or there is nothing to report.
        assertFalse(TextUtils.isEmpty(token));
        Host.open(MainActivity.class, null);
        Host.idleUntil(() -> {
            synchronized (server.state) {
                return server.state.umengTokens.containsKey(userid);
            }
        });
        synchronized (server.state) {
            assertEquals(token, server.state.umengTokens.get(userid));
        }

        InfoActivity info = Host.open(InfoActivity.class, null).get();
        assertEquals(View.VISIBLE, info.emptyLayout.getVisibility());
        assertTrue(Host.texts(info.getWindow().getDecorView()).contains("暂无消息"));

        Application app = RuntimeEnvironment.getApplication();
        UMessage message = new UMessage();
        message.title = "新卡上线";
        message.text = "浦发银行信用卡奖励60元";
        // These extras choose where a tap on the row leads, and the end of the test expects
        // DetailActivity.
        message.extra.put("source", "inner");
        message.extra.put("key", "detail");
        message.extra.put("value", "3,2");
        PushAgent.getInstance(app).deliver(app, message);

        info.refreshLayout.autoRefresh();
        // Two seconds of looper time cover the refresh animation and the reload. No condition is
        // awaited, so the list must be filled by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, info.emptyLayout.getVisibility());
        String shown = Host.texts(info.recyclerView);
        assertTrue(shown, shown.contains("新卡上线") && shown.contains("浦发银行信用卡奖励60元"));
        info.recyclerView.getChildAt(0).performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
