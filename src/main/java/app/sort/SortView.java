/*
 * Declares the one call a presenter makes on this screen once a list of scan beans has been
 * parsed.
 */
package app.sort;

import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.List;

import app.ui.base.BaseView;

/**
 * Screen that shows a parsed scan list; errors reach it through BaseView's showError.
 */
public interface SortView extends BaseView {
    void showScanList(List<ScanBean> scanBeanList);
}
