/*
 * Checks against the test server that the version call passes before login and a signed account
 * call passes with the latest login's key. It then checks that, once the first login's key is put
 * back, the account call is refused with code 8002.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Host;

/** The app's request rules through its own ApiClient and NetworkClient (Retrofit + OkHttp) against the server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientSignTest {

    @Test
    public void fixedKeyAndCurrentSignkeyAreAcceptedAStaleSignkeyIsRefused() {
        Host.reset();
        assertEquals(200, ApiClient.getInstance().getVersion().blockingFirst().getCode());

        // The phone is built from the clock's microseconds, 137 followed by eight digits, so
        // repeated runs do not collide on the server.
        String phone = "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        LoginBean stale = Host.login(phone);
        // The second login on the same phone is what makes the first LoginBean's signkey stale.
        Host.login(phone);
        assertEquals(200, ApiClient.getInstance().getAccount().blockingFirst().getCode());

        // Putting the older bean back makes the next call sign with the outdated key.
        BaseApplication.loginBean = stale;
        assertEquals(8002, ApiClient.getInstance().getAccount().blockingFirst().getCode());
    }
}
