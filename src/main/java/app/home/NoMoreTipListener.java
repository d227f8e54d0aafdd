/*
 * Stores the check box state, inverted, under the key "isShowNew" through SpUtils on every change:
 * checking saves false and unchecking saves true.
 */
package app.home;

import android.widget.CompoundButton;

import app.util.SpUtils;

public class NoMoreTipListener implements CompoundButton.OnCheckedChangeListener {
	public final BannerDialog dialog;

	public NoMoreTipListener(BannerDialog bannerDialog) {
		dialog = bannerDialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			//不在提示
			SpUtils.put(dialog.fragment.getContext(), "isShowNew", false);
		} else {
			//再提醒
			SpUtils.put(dialog.fragment.getContext(), "isShowNew", true);
		}
	}
}
