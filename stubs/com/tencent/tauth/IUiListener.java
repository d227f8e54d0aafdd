// Stand-in for the Tencent QQ SDK (com.tencent.tauth), which is not served here: the listener a QQ call reports to.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
