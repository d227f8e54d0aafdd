package app.ui.flow.bankcard;

import app.ui.base.BaseCallback;

/**
 * Callback to public results for bind card.
 */
public interface BankCardCallback extends BaseCallback {

    /**
     * Bind bank card successfully.
     */
    void onBindSuccess();
}
