/*
 * Contract for loading the user's bank cards and for submitting a withdrawal to a chosen card;
 * each reports back through its own callback type.
 */
package app.bankcard;

import android.content.Context;

import app.ui.flow.SuccessCallback;

public interface BankCardModel {
    void loadBankCards(Context context, boolean isShowLoading, BankCardCallback callback);
    void withdraw(Context context, boolean isShowLoading, String amount, String cardNo, String bankName, SuccessCallback callback);
}
