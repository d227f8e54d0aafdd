package app.bankcard;

import com.jalvino.udaiandroid.bean.BankCardBean;
import com.jalvino.udaiandroid.ui.adapter.BankAdapter;
import com.jalvino.udaiandroid.ui.mvp.settlesalary.SettleSalaryActivity;

public class BankItemClickListener implements BankAdapter.OnItemClickListener {
    public final BankCardPopup popup;

    public BankItemClickListener(BankCardPopup popup) {
        this.popup = popup;
    }

    /**
     * Unchecks every card and then checks the one at position, so at most one card is checked. The
     * position indexes the same list the adapter shows.
     */
    @Override
    public void onItemClick(int position, BankCardBean bean) {
        for (BankCardBean bancCardBean : SettleSalaryActivity.getBankCards(popup.activity)) {
            bancCardBean.setCheck(false);
        }
        SettleSalaryActivity.getBankCards(popup.activity).get(position).setCheck(true);
        String bankCardNum = bean.getAccountNo();
        // bank name followed by the last four digits of the account
        SettleSalaryActivity.getBankNameText(popup.activity).setText(
                bean.getBank()+"(" + bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length()) + ")"
        );
        SettleSalaryActivity.setSelectedCard(popup.activity, bean);
        SettleSalaryActivity.getBankPopup(popup.activity).getPopupWindow().dismiss();
    }
}
