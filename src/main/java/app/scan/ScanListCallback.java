/*
 * Forwards the mode 0 scan list to the presenter's view through showScanList and errors through
 * showError.
 */
package app.scan;

import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.List;

public class ScanListCallback implements ScanCallback {
    public final ScanPresenter presenter;

    public ScanListCallback(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMessage) {
        presenter.view.showError(errorMessage);
    }

    @Override
    public void onScanListLoaded(List<ScanBean> beans) {
        presenter.view.showScanList(beans);
    }
}
