/*
 * Handles a tap on a card in the popup list by making it the only checked card, showing it on the
 * activity and closing the popup.
 */
package app.bankcard;

import com.jalvino.udaiandroid.bean.BankCardBean;
import com.jalvino.udaiandroid.ui.adapter.BankAdapter;

public class BankItemClickListener implements BankAdapter.OnItemClickListener {
    public final BankCardPopup popup;

    public BankItemClickListener(BankCardPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(int position, BankCardBean bean) {
        // Every card is unchecked first, so only the tapped position stays checked afterwards.
        for (BankCardBean bancCardBean : popup.activity.bankCards) {
            bancCardBean.setCheck(false);
        }
        popup.activity.bankCards.get(position).setCheck(true);
        // For a card from bank X whose account number ends in 7890, the label becomes "X(7890)";
        // the substring takes the last four characters.
        String bankCardNum = bean.getAccountNo();
        // bank name followed by the last four digits of the account
        popup.activity.bankNameText.setText(
                bean.getBank()+"(" + bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length()) + ")"
        );
        popup.activity.selectedCard = bean;
        popup.activity.bankPopup.getPopupWindow().dismiss();
    }
}
