/*
 * Callback interface through which an income detail request hands back its IncomeBean rows.
 */
package app.revenue;

import com.jalvino.udaiandroid.bean.IncomeBean;

import java.util.List;

import app.ui.base.BaseCallback;

/**
 * Callback for detailed income rows; failures arrive through onError.
 */
public interface IncomeListListener extends BaseCallback {
    void showIncomeItems(List<IncomeBean> incomeBeanList);
}
