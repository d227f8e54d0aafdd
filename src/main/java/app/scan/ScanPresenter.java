/*
 * Connects a ScanView to ScanModelImpl. It picks one of the two scan requests by mode and supplies
 * a callback that sends the result back to this presenter's view.
 */
package app.scan;

import android.content.Context;

public class ScanPresenter {
    public ScanModel model;
    public ScanView view;

    public ScanPresenter(ScanView view) {
        this.view = view;
        this.model = new ScanModelImpl();
    }

    // mode 0 goes through loadScanList, any other value through loadScanDetail
    public void loadScan(int mode, Context context, boolean isShowLoading, String status, String page) {
        // Both branches end in view.showScanList, so the view cannot tell from the call which
        // request produced the list.
        if (mode == 0) {
            model.loadScanList(context, isShowLoading, status, page, new ScanListCallback(this));
        } else {
            model.loadScanDetail(context, isShowLoading, status, page, new ScanDetailCallback(this));
        }
    }
}
