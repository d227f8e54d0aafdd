// The device for the start command: Robolectric stands in for the phone. It starts the server stand-in, launches the
// app (BaseApplication + the launcher StartActivity), follows the screens the app routes to and prints the one reached.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.udaiandroid.ui.mvp.start.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(DeviceStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("udai.baseUrl", server.baseUrl());
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.print(texts(screen.getWindow().getDecorView()));
        server.stop();
    }

    /** Every visible text under the view, one a line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
