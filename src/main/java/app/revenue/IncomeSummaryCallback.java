/*
 * Forwards the income-summary outcome to the view. The summary list lands in showIncomeList, the
 * same method the detailed income list uses, so the view receives both the same way.
 */
package app.revenue;

import com.jalvino.udaiandroid.bean.IncomeBean;

import java.util.List;

public class IncomeSummaryCallback implements IncomeSummaryListener {

    public final RevenuePresenter presenter;

    public IncomeSummaryCallback(RevenuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void showIncomeSummary(List<IncomeBean> incomeBeanList) {
        presenter.view.showIncomeList(incomeBeanList);
    }
}
