/*
 * Opens a QQ chat through the mqqwpa scheme with the stored account number. If no installed app
 * handles the intent, a short toast asks the user to install QQ.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Customer service: a QQ chat with the support account that start-up stores as "kefuQQ".
 */
public class ServiceUtils {

    public static void callService(Context context) {
        String qq = (String) SpUtils.get(context, "kefuQQ", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // The resolveActivity check avoids ActivityNotFoundException when no app handles the
        // scheme.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShort(context, "请先安装QQ");
        }
    }
}
