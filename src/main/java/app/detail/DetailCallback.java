/*
 * Callback interface through which a detail request hands back its result.
 */
package app.detail;

import com.jalvino.udaiandroid.bean.DetailBean;

import app.ui.base.BaseCallback;

/**
 * Callback receiving one parsed DetailBean or an error message.
 */
public interface DetailCallback extends BaseCallback {
	void showDetail(DetailBean bean);
}
