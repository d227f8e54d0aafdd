/*
 * Closes the given WebViewActivity on click through ActivityStack, which both finishes it and
 * removes it from the shared stack.
 */
package app.webview;

import android.view.View;

import app.util.ActivityStack;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

public class WebViewCloseListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebViewCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityStack.getInstance().finishActivity(activity,true);
    }
}
