/*
 * Lets SortPresenter request a filtered scan list without depending on how the list is fetched.
 */
package app.sort;

import android.content.Context;

import app.scan.ScanCallback;

/**
 * Contract for fetching a scan list; the result or failure arrives only through the given
 * callback.
 */
public interface SortSource {
    void requestScan(Context context, boolean isShowProgress, String class_flag, String company, String location, ScanCallback callback);
}
