package app.scan;

import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.List;

/**
 * Routes list results and errors to the presenter's current view.
 */
public class ScanListCallback implements ScanCallback {
    public final ScanPresenter presenter;

    public ScanListCallback(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMessage) {
        ScanPresenter.getView(presenter).showError(errorMessage);
    }

    @Override
    public void onScanListLoaded(List<ScanBean> beans) {
        ScanPresenter.getView(presenter).showScanList(beans);
    }
}
