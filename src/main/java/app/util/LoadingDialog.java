/*
 * Lazily creates a shared instance that shows and dismisses two loading indicators: a cancelable
 * AlertDialog with a fixed message, and a LoadingProgressDialog in the MyDialog style. Each show
 * builds a new dialog and replaces the stored reference, so a dismiss only reaches the most recent
 * one. Dismiss does nothing when that dialog is not showing.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.jalvino.udaiandroid.R;

import app.ui.dialog.LoadingProgressDialog;

/**
 * 加载提示
 */
public class LoadingDialog {
    public static LoadingDialog instance;
    public AlertDialog dialog;
    public LoadingProgressDialog progressDialog;

    public static LoadingDialog getInstance() {
        if (instance == null) {
            synchronized (LoadingDialog.class) {
                // The second check inside the lock stops two threads from both creating an
                // instance.
                if (instance == null) {
                    instance = new LoadingDialog();
                }
            }
        }
        return instance;
    }

    public void showLoading(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("数据正在加载中,请稍后");
        builder.setCancelable(true);
        dialog = builder.create();
        if (dialog != null) {
            dialog.show();
        }
    }

    public void showProgress(Context mContext) {
        progressDialog = new LoadingProgressDialog(mContext, R.style.MyDialog);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
