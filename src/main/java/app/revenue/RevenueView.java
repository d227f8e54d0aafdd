/*
 * Display contract for the revenue screen. Both the detailed income list and the income summary
 * arrive through showIncomeList, and errors arrive through BaseView's showError.
 */
package app.revenue;

import com.jalvino.udaiandroid.bean.BalanceBean;
import com.jalvino.udaiandroid.bean.IncomeBean;
import com.jalvino.udaiandroid.bean.UserInfoBean;

import java.util.List;

import app.ui.base.BaseView;

public interface RevenueView extends BaseView {
    void showUserInfo(UserInfoBean bean);

    void showBalance(BalanceBean bean);

    void showIncomeList(List<IncomeBean> incomeBeanList);
}
