/*
 * Clickable text span on the login screen that opens the user-rule page in WebViewActivity. The
 * URL comes from BaseApplication.packageConfig and is looked up on each click rather than stored.
 * A click made while that config is null is ignored.
 */
package app.login;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalvino.udaiandroid.bean.PackageConfigBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

public class UserRuleSpan extends ClickableSpan {

    public final LoginActivity activity;

    public UserRuleSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        PackageConfigBean packageConfig = BaseApplication.packageConfig;
        if (packageConfig != null) {
            WebViewActivity.start(activity, packageConfig.getUserRule(), "用户使用规范");
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the link colour set by the superclass, removes the underline, and gives the span a
        // white background.
        ds.setUnderlineText(false);
        ds.bgColor = Color.WHITE;
    }
}
