/*
 * Receives the WeChat SDK's callback intent, lets the SDK dispatch it to onReq or onResp, and
 * closes the screen on every path.
 */
package com.jalvino.udaiandroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.SpUtils;

/**
 * WeChat's answer lands here. A granted login hands its auth code to LoginActivity's "bindWX"
 * receiver; any other answer (a share, a cancelled login) only closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from shared preferences under "wxappid" each time this screen opens.
        IWXAPI api = WXAPIFactory.createWXAPI(this, (String) SpUtils.get(this, "wxappid", ""));
        // handleIntent returns false when the intent is not one the SDK can handle, and then no
        // callback will arrive, so the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The type check comes before the cast in the same condition, so the cast to SendAuth.Resp
        // cannot fail.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The receiver must listen for action "bindWX" and read the code from extra "DataWX".
            sendBroadcast(new Intent("bindWX").putExtra("DataWX", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
