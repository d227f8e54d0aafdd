/*
 * Forwards the income-list request's outcome to the revenue presenter's view. Errors go to
 * showError and parsed items go to showIncomeList, reading presenter.view only when the result
 * arrives.
 */
package app.revenue;

import com.jalvino.udaiandroid.bean.IncomeBean;

import java.util.List;

public class IncomeListCallback implements IncomeListListener {

    public final RevenuePresenter presenter;

    public IncomeListCallback(RevenuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void showIncomeItems(List<IncomeBean> incomeBeanList) {
        presenter.view.showIncomeList(incomeBeanList);
    }
}
