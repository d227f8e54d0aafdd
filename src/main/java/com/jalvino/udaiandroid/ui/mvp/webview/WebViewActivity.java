/*
 * Opens a web page inside the app with a title bar and a progress bar. Callers go through start,
 * which puts the url and title into the intent. onCreate reads them back, wires the close button
 * to a WebViewCloseListener, turns on JavaScript and DOM storage, and hands page events to a plain
 * WebViewClient and a WebViewChromeClient built with this activity. The three views are public
 * fields.
 */
package com.jalvino.udaiandroid.ui.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.base.BaseActivity;

import app.webview.WebViewChromeClient;
import app.webview.WebViewCloseListener;

/**
 * In-app web page: a title bar with a close button, a thin progress bar and the page.
 */
public class WebViewActivity extends BaseActivity {

    public TextView titleText;
    public ProgressBar progressBar;
    public WebView webView;

    /**
     * The extra keys "url" and "title" must match what onCreate reads; no FLAG_ACTIVITY_NEW_TASK
     * is added, so callers pass an Activity context.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        titleText = (TextView) findViewById(R.id.tv_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_web);
        webView = (WebView) findViewById(R.id.wv_web);

        // A missing title extra gives null, which TextView shows as empty text.
        titleText.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.fl_back).setOnClickListener(new WebViewCloseListener(this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage is off by default in WebView, so without this line pages that use
        // localStorage would not work.
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebViewChromeClient(this));
        // The url comes from loaded package info or a banner and may be missing.
        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty covers both null and "", and in either case the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
