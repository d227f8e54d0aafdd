/*
 * Callback interface that receives the LoanBean list loaded for the home page.
 */
package app.home;

import com.jalvino.udaiandroid.bean.LoanBean;

import app.ui.base.BaseCallback;

import java.util.List;

/**
 * Callback for the home page loan list; errors arrive through onError.
 */
public interface HomeLoanCallback extends BaseCallback {
	void showLoans(List<LoanBean> loans);
}
