/*
 * Runs after ImageSaveTask posts to it. It dismisses ImageSaveHelper's progress dialog and shows
 * the result message stored there as a short toast.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public final class ImageSaveHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        ImageSaveHelper.progressDialog.dismiss();
        Toast.makeText(ImageSaveHelper.context, ImageSaveHelper.message, Toast.LENGTH_SHORT).show();
    }

}
