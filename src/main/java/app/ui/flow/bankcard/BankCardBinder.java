package app.ui.flow.bankcard;

import android.content.Context;

/**
 * Bind bank card interface for model.
 */
public interface BankCardBinder {

    /**
     * Send request data to bind bank card.
     *
     * @param context The context for current view
     * @param showLoading Whether to show loading
     * @param username The name user input
     * @param cellphone The cellphone user input
     * @param bankCard The bank card number user input
     * @param userIdCard The user idCard
     * @param callback The component to call when done
     */
    void bindCard(Context context, boolean showLoading, String username, String cellphone,
                  String bankCard, String userIdCard, BankCardCallback callback);
}
