package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;

import app.api.ApiClient;
import app.util.ActivityStack;
import app.util.SpUtils;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import device.DeviceStart;
import standin.ApiServer;

/** The server stand-in started once in-process, and the waits a test needs for the app's asynchronous calls. */
public final class Host {

    public static final String PHONE = "13800000000";
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("udai.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Starts the server and clears what an earlier test left in the app's static state. */
    public static ApiServer reset() {
        ApiServer s = server();
        BaseApplication.loginBean = null;
        BaseApplication.packageConfig = null;
        ActivityStack.getInstance().finishAll();
        return s;
    }

    /** Runs the main looper until the condition holds; the app's replies arrive on other threads. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs the given phone in through the app's own ApiClient with the code the server issued, and stores it as the app does. */
    public static LoginBean login(String phone) {
        ApiServer s = server();
        ApiClient.getInstance().sendCode(phone).blockingFirst();
        String code;
        synchronized (s.state) {
            code = s.state.smsCodes.get(phone);
        }
        LoginBean bean = new Gson().fromJson(
                ApiClient.getInstance().loginByPhone(phone, code, "").blockingFirst().getData(), LoginBean.class);
        BaseApplication.loginBean = bean;
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
        SpUtils.putLoginBean(RuntimeEnvironment.getApplication(), "loginBean", bean);
        return bean;
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Every shown text under the view, for asserting what the user sees. */
    public static String texts(View view) {
        return DeviceStart.texts(view);
    }
}
