package app.ui.flow;

import app.ui.base.BaseCallback;

/**
 * Business success callback interface.
 */
public interface SuccessCallback extends BaseCallback {

    /**
     * Callback method when business succeeded.
     */
    void onSuccess();
}
