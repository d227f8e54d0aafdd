/*
 * Click handler for the guide screen that opens the login screen and then finishes the guide
 * activity it holds.
 */
package app.guide;

import android.view.View;

import app.util.ActivityStack;
import com.jalvino.udaiandroid.ui.mvp.guide.GuideActivity;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;

public class GuideLoginClickListener implements View.OnClickListener {
	/**
	 * Used both as the launch context and as the activity to finish.
	 */
	public final GuideActivity activity;

	public GuideLoginClickListener(GuideActivity guideActivity) {
		activity = guideActivity;
	}

	@Override
	public void onClick(View v) {
		// Login is started before the guide activity is finished through ActivityStack.
		LoginActivity.start(activity);
		ActivityStack.getInstance().finishActivity(activity, true);
	}
}
