/*
 * Reports the outcome of a real-name submission: success here, errors through the inherited
 * onError.
 */
package app.login;

import app.ui.base.BaseCallback;

public interface RealNameCallback extends BaseCallback {

    void onSuccess();
}
