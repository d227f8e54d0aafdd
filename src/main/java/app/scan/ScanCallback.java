/*
 * Receives a scan list result as ScanBean objects, or an error through the onError it inherits.
 */
package app.scan;

import com.jalvino.udaiandroid.bean.ScanBean;

import java.util.List;

import app.ui.base.BaseCallback;

public interface ScanCallback extends BaseCallback {
    void onScanListLoaded(List<ScanBean> beans);
}
