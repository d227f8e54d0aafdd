/*
 * Fetches the image at url over HTTP and decodes it into the activity's shareBitmap, the field the
 * share listeners check before sharing. run does blocking network I/O on whatever thread executes
 * it.
 */
package app.share;

import android.graphics.BitmapFactory;

import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownloadTask implements Runnable {

    public final ShareActivity activity;

    public final String url;

    public ImageDownloadTask(ShareActivity activity, String url) {
        this.activity = activity;

        this.url = url;
    }

    @Override
    public void run() {
        URL aURL = null;
        try {
            aURL = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL ends the task here and leaves shareBitmap as it was.
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, so shareBitmap can end up null.
            activity.shareBitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
