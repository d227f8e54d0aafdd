/*
 * Keeps one save job's state in static fields. Each load call overwrites the context, url, bitmap,
 * handler and dialog, so a second load before the first finishes replaces the first job's state.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.jalvino.udaiandroid.R;

import app.ui.dialog.LoadingProgressDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a poster to the gallery. load shows a progress dialog and starts ImageSaveTask, which downloads
 * imageUrl and calls saveToGallery off the main thread; ImageSaveHandler then closes the dialog and toasts
 * message on the main thread.
 */
public class ImageSaveHelper {
    public static Context context;
    public static String imageUrl;
    public static Bitmap bitmap;
    public static String message;
    public static Handler handler;
    public static Dialog progressDialog;

    public static void load(Context ctx, String url) {
        context = ctx;
        imageUrl = url;
        // Cleared so this job starts without a bitmap left from an earlier job.
        bitmap = null;
        progressDialog = new LoadingProgressDialog(ctx, R.style.MyDialog);
        progressDialog.show();
        handler = new ImageSaveHandler();
        new Thread(new ImageSaveTask()).start();
    }

    /**
     * Writes the bitmap as a JPEG under DCIM/Camera/udai and tells the media scanner about the file.
     */
    public static void saveToGallery(Bitmap bmp) throws IOException {
        // A null bitmap is turned into an IOException, so it takes the same failure path as a
        // write error.
        if (bmp == null) {
            throw new IOException("no image to save");
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/udai");
        // The result of mkdirs is ignored; if the folder cannot be created, the FileOutputStream
        // below throws FileNotFoundException, which is an IOException.
        dir.mkdirs();
        // Named by the current milliseconds, so saves made in different milliseconds never
        // overwrite each other.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        // Quality 100 is the highest JPEG quality, so the file is as large as the format allows
        // for this image.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        // The scan broadcast makes the new file show up in gallery apps. It uses the static
        // context that load stored.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
