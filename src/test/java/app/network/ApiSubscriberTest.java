/*
 * Drives the app's ApiSubscriber through a recording subclass to pin down what the user is told.
 * One test feeds it real server answers, hand-made envelopes and a range of exceptions, then
 * checks the exact sequence of messages. The other makes the stored signkey invalid and checks
 * that a lapsed login opens LoginActivity and closes the current screen, but does nothing when
 * LoginActivity is already showing. Both start from Host.reset so the server state is fresh.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonParseException;
import com.jalvino.udaiandroid.bean.BaseBean;
import com.jalvino.udaiandroid.bean.LoginBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;
import com.jalvino.udaiandroid.ui.mvp.verified.VerifiedActivity;

import app.api.ApiClient;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;
import testsupport.Host;

/** The envelope and error rules every call rests on: error mapping, 8002/8003 back to login, a success without data. */
@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {

    /** Records what the app's subscriber hands on. */
    static class Probe extends ApiSubscriber<BaseBean> {
        /**
         * Several probes share one list, so a whole run is recorded in call order.
         */
        final List<String> heard;

        Probe(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void onSuccess(String data) {
            // Prefixed with "ok " so a success can be told apart from a failure message in the
            // recorded list.
            heard.add("ok " + data);
        }

        @Override
        public void onFailure(String msg) {
            heard.add(msg);
        }
    }

    @Test
    public void answersAndErrorsMapToTheMessagesShown() {
        Host.reset();
        List<String> heard = new ArrayList<>();
        // "12" is too short for a phone number, so the server's format message comes back through
        // onFailure; the valid number comes back as a success whose data prints as {}.
        ApiClient.getInstance().sendCode("12").blockingSubscribe(new Probe(heard));
        ApiClient.getInstance().sendCode("13500000001").blockingSubscribe(new Probe(heard));
        // An envelope with code 200 and no data at all must report the same message as one whose
        // data is explicit JSON null.
        BaseBean empty = new BaseBean();
        empty.code = 200;
        new Probe(heard).onNext(empty);
        new Probe(heard).onNext(new com.google.gson.Gson().fromJson("{\"code\":200,\"data\":null}", BaseBean.class));
        // Connect, unknown-host and socket-timeout failures expect one shared message, while a
        // plain InterruptedIOException expects its own, even though SocketTimeoutException is its
        // subclass; an unknown exception falls through as its toString, e.g.
        // "java.lang.IllegalStateException: boom".
        for (Throwable e : Arrays.asList(new HttpException(Response.error(500, ResponseBody.create(null, ""))),
                new ConnectException(), new UnknownHostException(), new SocketTimeoutException(),
                new InterruptedIOException(), new JsonParseException("x"), new JSONException("x"),
                new IllegalStateException("boom"))) {
            new Probe(heard).onError(e);
        }
        // The list is compared in order, so each call must produce exactly one entry, in the order
        // the calls were made.
        assertEquals(Arrays.asList("手机号格式不正确", "ok {}", "暂无数据", "暂无数据", "HTTP错误", "网络连接错误", "网络连接错误",
                "网络连接错误", "网络连接超时", "数据解析错误", "数据解析错误", "java.lang.IllegalStateException: boom"),
                heard);
    }

    @Test
    public void aLapsedLoginReturnsToLoginUnlessLoginIsAlreadyShown() {
        Host.reset();
        // A fresh phone per run, built the same way as in the other tests, so the login is new on
        // the server.
        String phone = "138" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        LoginBean stale = Host.login(phone);
        // Replacing the client's signkey makes the next signed call fail on the server.
        stale.setSignkey("no-longer-valid");
        // A screen other than login is opened first because it is the one expected to finish.
        VerifiedActivity screen = Host.open(VerifiedActivity.class, null).get();
        Probe probe = new Probe(new ArrayList<>());
        ApiClient.getInstance().addAuth("李雷", phone, "440305198805123013").blockingSubscribe(probe);
        // A lapsed login reaches neither onSuccess nor onFailure; the subscriber only sends the
        // user back to login.
        assertEquals(0, probe.heard.size());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // With LoginActivity already shown, an 8003 envelope handed straight to onNext must start
        // nothing and leave that screen open, so no second login screen is stacked.
        LoginActivity login = Host.open(LoginActivity.class, null).get();
        BaseBean lapsed = new BaseBean();
        lapsed.code = 8003;
        new Probe(probe.heard).onNext(lapsed);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The shared list is still empty, so the lapsed envelope was again kept from onSuccess and
        // onFailure.
        assertEquals(0, probe.heard.size());
    }
}
