/*
 * Recomputes the request signature with Java's MessageDigest and compares it with MD5Utils.sign,
 * then round-trips a LoginBean through SpUtils. The signature is MD5 over the key, the timestamp,
 * the path and the device id joined in that order. The key is the fixed one when the first
 * argument is true and the logged-in user's signkey when it is false.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.api.ApiConstants;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request signature and the stored login that every signed call rests on. */
@RunWith(RobolectricTestRunner.class)
public class SignAndStoredLoginTest {

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the digest as positive, and %032x pads with leading
        // zeros, so a digest that starts with zero bytes still gives 32 hex characters.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signUsesTheFixedKeyBeforeLoginAndTheUsersSignkeyAfter() throws Exception {
        // Sets the static device id that every signature ends with.
        ApiConstants.utdidValue = "device-1";
        assertEquals(md5("YOUR_SIGN_KEY" + "1700000000000" + "package/info" + "device-1"),
                MD5Utils.sign(true, "1700000000000", "package/info"));

        LoginBean login = new LoginBean();
        login.setSignkey("user-key");
        BaseApplication.loginBean = login;
        String signed = MD5Utils.sign(false, "1700000000000", "account/get");
        assertEquals(md5("user-key" + "1700000000000" + "account/get" + "device-1"), signed);
        // The same timestamp and path signed with the fixed key must differ, which shows the first
        // argument switches the key.
        assertNotEquals(MD5Utils.sign(true, "1700000000000", "account/get"), signed);
    }

    @Test
    public void storedLoginComesBackAndAMissingOneIsNull() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is stored yet under "loginBean", so getLoginBean must return null rather than an
        // empty bean.
        assertNull(SpUtils.getLoginBean(context, "loginBean"));
        LoginBean login = new LoginBean();
        login.setSignkey("k1");
        login.setPhone("13800138000");
        SpUtils.putLoginBean(context, "loginBean", login);
        LoginBean restored = SpUtils.getLoginBean(context, "loginBean");
        // Both signkey and phone must survive the write and the read back under the same key.
        assertEquals("k1", restored.getSignkey());
        assertEquals("13800138000", restored.getPhone());
    }
}
