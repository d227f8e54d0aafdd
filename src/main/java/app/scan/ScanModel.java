/*
 * Contract for the two scan list loads; both take the same status and page strings and report
 * through a ScanCallback.
 */
package app.scan;

import android.content.Context;

public interface ScanModel {
    void loadScanList(Context context, boolean isShowLoading, String status, String page, ScanCallback callback);
    void loadScanDetail(Context context, boolean isShowLoading, String status, String page, ScanCallback callback);
}
