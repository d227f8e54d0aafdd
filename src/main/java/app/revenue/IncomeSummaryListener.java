/*
 * Callback interface through which an income summary request hands back its IncomeBean rows.
 */
package app.revenue;

import com.jalvino.udaiandroid.bean.IncomeBean;

import java.util.List;

import app.ui.base.BaseCallback;

/**
 * Callback for summary income rows; failures arrive through onError.
 */
public interface IncomeSummaryListener extends BaseCallback {
    void showIncomeSummary(List<IncomeBean> incomeBeanList);
}
