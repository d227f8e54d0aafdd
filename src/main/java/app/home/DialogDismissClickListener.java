package app.home;

import android.view.View;

import com.jalvino.udaiandroid.ui.mvp.home.HomeFragment;

public class DialogDismissClickListener implements View.OnClickListener {
	public final BannerDialog dialog;

	public DialogDismissClickListener(BannerDialog bannerDialog) {
		dialog = bannerDialog;
	}

	@Override
	public void onClick(View v) {
		// Closes the popup held by the fragment, reached through dialog.fragment.
		HomeFragment.getNewDialog(dialog.fragment).getPopupWindow().dismiss();
	}
}
