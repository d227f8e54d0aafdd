/*
 * Mirrors page load progress onto the WebViewActivity's progressBar field, which must exist before
 * loading starts. The bar is hidden at 100 and otherwise shown with the current value.
 */
package app.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

/**
 * 获取进度的WebChromeClient
 */

public class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Any value below 100, for example 40, shows the bar again, so a new page load brings it
        // back.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }
}
