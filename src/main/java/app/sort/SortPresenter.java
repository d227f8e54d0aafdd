/*
 * Connects the sort screen to scan data. It holds a SortRepository behind the SortSource interface
 * and passes each request's filters through, together with a new adapter that reports back to its
 * view.
 */
package app.sort;

import android.content.Context;

public class SortPresenter {

    public SortView view;
    /**
     * Typed as SortSource, so a different source can be assigned without changing requestScan.
     */
    public SortSource repository;

    public SortPresenter(SortView view) {
        this.view = view;
        repository = new SortRepository();
    }

    public void requestScan(Context context, boolean isShowProgress, String class_flag, String company, String location) {
        // Each request gets a fresh adapter; results reach whichever view is set when they arrive.
        repository.requestScan(context, isShowProgress, class_flag, company, location, new SortCallbackAdapter(this));
    }
}
