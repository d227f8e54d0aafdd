/*
 * Cancel button handler that dismisses the popup held by the fragment's newDialog field.
 */
package app.home;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
	public final BannerDialog dialog;

	public DialogDismissClickListener(BannerDialog bannerDialog) {
		dialog = bannerDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.fragment.newDialog.getPopupWindow().dismiss();
	}
}
