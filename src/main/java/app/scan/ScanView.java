/*
 * View contract for scan results, adding showScanList to BaseView.
 */
package app.scan;

import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.List;

import app.ui.base.BaseView;

public interface ScanView extends BaseView {
    void showScanList(List<ScanBean> beans);
}
