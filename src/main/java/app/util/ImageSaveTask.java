/*
 * Downloads the image from ImageSaveHelper's URL, decodes it into the helper's shared bitmap,
 * saves it to the gallery and stores a success or failure text. After either outcome it posts an
 * empty message to the helper's handler, which reads that text from the static field.
 */
package app.util;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ImageSaveTask implements Runnable {

    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(ImageSaveHelper.imageUrl)) {
                URL url = new URL(ImageSaveHelper.imageUrl);
                InputStream inputStream = url.openStream();
                ImageSaveHelper.bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
            // With an empty URL, the bitmap the helper already holds is saved instead.
            ImageSaveHelper.saveToGallery(ImageSaveHelper.bitmap);
            ImageSaveHelper.message = "图片保存成功！";
        } catch (IOException e) {
            ImageSaveHelper.message = "图片保存失败！";
            e.printStackTrace();
        } catch (Exception e) {
            ImageSaveHelper.message = "图片保存失败！";
            e.printStackTrace();
        }
        Handler handler = ImageSaveHelper.handler;
        handler.sendMessage(handler.obtainMessage());
    }

}
