/*
 * Adapts ScanCallback to the sort screen by forwarding either the loaded scan list or the error
 * message to SortPresenter's view.
 */
package app.sort;

import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.List;

import app.scan.ScanCallback;

/**
 * Reads presenter.view when the result arrives, not when the request was made.
 */
public class SortCallbackAdapter implements ScanCallback {

    public final SortPresenter presenter;

    public SortCallbackAdapter(SortPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onScanListLoaded(List<ScanBean> scanBeanList) {
        // The list is handed on as received, in server order.
        presenter.view.showScanList(scanBeanList);
    }
}
