/*
 * A plain Dialog whose theme comes from the caller, as ImageSaveHelper passes R.style.MyDialog,
 * and whose content is the loading-progress layout set in onCreate.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.jalvino.udaiandroid.R;

/**
 * The spinner shown while a request runs.
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_progress);
    }
}
