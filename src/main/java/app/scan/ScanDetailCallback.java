/*
 * Sends a loaded detail list to the presenter's view through showScanList and errors through
 * showError, as ScanListCallback does. ScanPresenter uses it for every mode other than 0.
 */
package app.scan;

import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.List;

public class ScanDetailCallback implements ScanCallback {
    public final ScanPresenter presenter;

    public ScanDetailCallback(ScanPresenter presenter) {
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
