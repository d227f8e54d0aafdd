/*
 * Result of a share fetch: onShareData delivers the parsed ShareBean, and errors arrive through
 * onError from BaseCallback.
 */
package app.share;

import com.jalvino.udaiandroid.bean.ShareBean;

import app.ui.base.BaseCallback;

public interface ShareCallback extends BaseCallback {

    void onShareData(ShareBean bean);
}
