/*
 * Checks JumpRouter.jump by building a banner jump target from source, key and value, then reading
 * which activity it starts from a bare Robolectric activity. The jump helper asserts the started
 * class and returns the intent so each case can check its extras. The last case first calls
 * DetailActivityTest.installQq and then checks the exact data URI that is opened.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvino.udaiandroid.bean.BannerBean;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivityTest;
import com.jalvino.udaiandroid.ui.mvp.invite.InviteActivity;
import com.jalvino.udaiandroid.ui.mvp.myteam.MyTeamActivity;
import com.jalvino.udaiandroid.ui.mvp.sort.SortActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J19: each kind of banner jumpDO opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class JumpRouterTest {

    /**
     * Robolectric records what this plain Activity starts, and getNextStartedActivity takes those
     * intents off one at a time.
     */
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    static BannerBean.JumpDOBean jumpOf(String source, String key, String value) {
        BannerBean.JumpDOBean jumpDO = new BannerBean.JumpDOBean();
        jumpDO.setSource(source);
        jumpDO.setKey(key);
        jumpDO.setValue(value);
        return jumpDO;
    }

    /**
     * Each call uses up exactly one started intent; a jump that starts nothing makes
     * getNextStartedActivity return null and the getComponent call throw.
     */
    Intent jump(String source, String key, String value, String title, Class<?> type) {
        JumpRouter.jump(from, jumpOf(source, key, value), title);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachKindOpensItsScreen() {
        jump("inner", "appShare", "", "邀请", InviteActivity.class);
        // For cateLoan the value "2,1" gives productType 2 and type 1, and the title is passed
        // through as an extra.
        Intent sort = jump("inner", "cateLoan", "2,1", "极速下款", SortActivity.class);
        assertEquals("极速下款", sort.getStringExtra("title"));
        assertEquals(1, sort.getIntExtra("type", 0));
        assertEquals(2, sort.getIntExtra("productType", 0));
        jump("inner", "team", "", "我的团队", MyTeamActivity.class);
        // For detail the value "3,1" gives id 1 with productType 0, while "2,12" gives productType
        // 1, so the first part is mapped (3 to 0, 2 to 1) rather than copied.
        Intent card = jump("inner", "detail", "3,1", "招商", DetailActivity.class);
        assertEquals(1, card.getIntExtra("id", 0));
        assertEquals(0, card.getIntExtra("productType", -1));
        assertEquals(1, jump("inner", "detail", "2,12", "安心借", DetailActivity.class).getIntExtra("productType", -1));
        // An outer source opens the value as a URL in WebViewActivity and keeps it unchanged in
        // the url extra.
        Intent page = jump("outer", "", "http://127.0.0.1/page/notice.html", "公告", WebViewActivity.class);
        assertEquals("http://127.0.0.1/page/notice.html", page.getStringExtra("url"));

        DetailActivityTest.installQq();
        JumpRouter.jump(from, jumpOf("inner", "qqService", ""), "在线客服");
        // The whole data string is compared, so any change to the URI's parameters fails this
        // check.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000000", shadowOf(from).getNextStartedActivity().getDataString());
    }
}
