/*
 * Implemented by the orders tab and called by OrderPresenter once a page of orders has been
 * parsed.
 */
package app.order;

import com.jalvino.udaiandroid.bean.OrderBean;

import java.util.List;

import app.ui.base.BaseView;

/**
 * The orders tab: one page of orders at a time; errors come through showError.
 */
public interface OrderView extends BaseView {
    void showOrders(List<OrderBean> orders);
}
