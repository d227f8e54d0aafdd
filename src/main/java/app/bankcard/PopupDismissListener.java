/*
 * Undoes the dimming of the SettleSalaryActivity window when the bank card popup is dismissed.
 */
package app.bankcard;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final BankCardPopup popup;

    public PopupDismissListener(BankCardPopup popup) {
        this.popup = popup;
    }

    // restores full opacity and removes the dim once the popup closes
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        popup.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changing lp alone does not update the window; setAttributes applies the new alpha.
        popup.activity.getWindow().setAttributes(lp);
    }
}
