package app.api;

import static org.junit.Assert.assertEquals;

import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import testsupport.Host;

/** The app's request rules through its own ApiClient and NetworkClient (Retrofit + OkHttp) against the server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientSignTest {

    @Test
    public void fixedKeyAndCurrentSignkeyAreAcceptedAStaleSignkeyIsRefused() {
        ApiServer server = Host.reset();
        BaseBean version = ApiClient.getInstance().getVersion().blockingFirst();
        assertEquals(200, version.getCode());
        synchronized (server.state) {
            assertEquals(server.state.version.versioncode, version.getData().getAsJsonObject().get("versioncode").getAsInt());
        }

        String phone = "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        LoginBean stale = Host.login(phone);
        LoginBean current = Host.login(phone);
        BaseBean account = ApiClient.getInstance().getAccount().blockingFirst();
        assertEquals(200, account.getCode());
        assertEquals(current.getUserid(), account.getData().getAsJsonObject().get("userid").getAsInt());

        BaseApplication.loginBean = stale;
        assertEquals(8002, ApiClient.getInstance().getAccount().blockingFirst().getCode());
    }
}
