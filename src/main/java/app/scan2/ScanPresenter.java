package app.scan2;

import android.content.Context;

public class ScanPresenter {

    public ScanView view;
    public ScanSource repository;

    public ScanPresenter(ScanView view) {
        this.view = view;
        repository = new ScanRepository();
    }

    public void requestScan(Context context, boolean isShowProgress, String class_flag, String company, String location) {
        // Each request gets a fresh adapter; results reach whichever view is set when they arrive.
        repository.requestScan(context, isShowProgress, class_flag, company, location, new ScanCallbackAdapter(this));
    }
}
