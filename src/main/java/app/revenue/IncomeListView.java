package app.revenue;

import com.jalvino.udaiandroid.bean.IncomeBean;

import java.util.List;

import app.client.core.ui.base.BaseCallback;

/**
 * Callback for detailed income rows; failures arrive through onFailure.
 */
public interface IncomeListView extends BaseCallback {
    void showIncomeItems(List<IncomeBean> incomeBeanList);
}
