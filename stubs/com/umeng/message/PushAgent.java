// Stand-in for the Umeng push SDK (com.umeng.message), which is not served here: no push service exists, so it hands out a stable token and delivers the messages given to deliver().
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Hands the callback this install's device token, made once and kept in SharedPreferences. */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_stub", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void onAppStart() {
    }

    /**
     * Delivers a message to the handler as the push service would: a message that carries a custom
     * payload goes to dealWithCustomMessage, any other to dealWithNotificationMessage.
     */
    public void deliver(Context context, UMessage message) {
        if (messageHandler == null || message == null) {
            return;
        }
        if (message.custom != null && !message.custom.isEmpty()) {
            messageHandler.dealWithCustomMessage(context, message);
        } else {
            messageHandler.dealWithNotificationMessage(context, message);
        }
    }
}
