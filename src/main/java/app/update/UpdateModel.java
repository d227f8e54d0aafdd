/*
 * Server calls for recording an operation and uploading the Umeng token, each reporting through a
 * SuccessCallback.
 */
package app.update;

import app.ui.flow.SuccessCallback;

public interface UpdateModel {

    void submitInfo(boolean isOnTime, String doType, String doKey, String doValue, SuccessCallback callback);
    void setUmengToken(String token, SuccessCallback callback);
}
