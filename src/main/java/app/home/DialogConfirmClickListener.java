/*
 * Handles a tap on the dialog image. Only when the bean's clickable value is 1 does it route to
 * the bean's jump target and title and dismiss the fragment's newDialog popup.
 */
package app.home;

import android.view.View;

import app.util.JumpRouter;

public class DialogConfirmClickListener implements View.OnClickListener {
	public final BannerDialog dialog;

	public DialogConfirmClickListener(BannerDialog bannerDialog) {
		dialog = bannerDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.bean.getClickable() == 1) {
			JumpRouter.jump(dialog.fragment.getActivity(), dialog.bean
					.getJumpDO(), dialog.bean.getTitle());
			dialog.fragment.newDialog.getPopupWindow().dismiss();
		}
	}
}
