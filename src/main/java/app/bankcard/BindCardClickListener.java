/*
 * Opens the bind bank card screen from the popup's activity and then closes the popup, which also
 * triggers PopupDismissListener.
 */
package app.bankcard;

import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.bindbankcard.BindBankCardActivity;

public class BindCardClickListener implements View.OnClickListener {
    public final BankCardPopup popup;

    public BindCardClickListener(BankCardPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        BindBankCardActivity.start(popup.activity);
        popup.activity.bankPopup.getPopupWindow().dismiss();
    }
}
