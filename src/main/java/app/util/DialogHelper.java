/*
 * Shares to WeChat through its open SDK. create builds the API and registers the app id read from
 * SpUtils. The four public methods choose the content (image or web page) and the scene, and send
 * builds and dispatches the request. A short toast shows when sendReq reports failure.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat sharing of a poster image or a link, to a friend (session) or to Moments (timeline). The app id
 * is the "wxappid" that start-up stores.
 */
public class DialogHelper {
    private final Activity activity;
    private final IWXAPI api;

    private DialogHelper(Activity activity) {
        this.activity = activity;
        String appId = (String) SpUtils.get(activity, "wxappid", "");
        api = WXAPIFactory.createWXAPI(activity, appId);
        // Registration happens on every create, before any request is sent with this instance.
        api.registerApp(appId);
    }

    public static DialogHelper create(Activity activity) {
        return new DialogHelper(activity);
    }

    public void shareImageToWeChat(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareUrlToWeChat(String url) {
        shareUrl(url, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImageToMoments(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareUrlToMoments(String url) {
        shareUrl(url, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void shareImage(Bitmap bitmap, int scene) {
        // The full bitmap goes into the image object, and a separate small thumbnail is attached
        // below.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail must stay under the SDK's 64 KB limit.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, Math.max(1, 150 * bitmap.getHeight() / bitmap.getWidth()), true);
        // Example: a 1080×1920 poster scales to a 150×266 thumbnail (150*1920/1080 with integer
        // division), and Math.max keeps very wide images at least 1 px high. The thumbnail is
        // compressed as JPEG at quality 80 into thumbData.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        message.thumbData = out.toByteArray();
        send("img", message, scene);
    }

    private void shareUrl(String url, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = "邀请";
        // The link text doubles as the description shown under the title.
        message.description = url;
        send("webpage", message, scene);
    }

    private void send(String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current milliseconds, such as img plus the
        // millis, so that each request gets its own id.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // The toast shows only when the SDK refuses the request; an accepted request shows nothing
        // here.
        if (!api.sendReq(req)) {
            ToastUtils.showShort(activity, "分享出错");
        }
    }
}
