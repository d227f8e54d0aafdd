/*
 * When the popup is dismissed, sets the host activity's window alpha back to 1 and clears its
 * dim-behind flag. It then writes the changed attributes back to the window so they take effect.
 */
package app.home;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class DialogDismissListener implements PopupWindow.OnDismissListener {
	public final BannerDialog dialog;

	public DialogDismissListener(BannerDialog bannerDialog) {
		dialog = bannerDialog;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = dialog.fragment.getActivity().getWindow()
				.getAttributes();
		//设置背景图片 由深到浅
		lp.alpha = 1f;
		dialog.fragment.getActivity().getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.fragment.getActivity().getWindow().setAttributes(lp);
	}
}
