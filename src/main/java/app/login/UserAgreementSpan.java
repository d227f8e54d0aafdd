/*
 * Clickable text span on the login screen that opens the user-licence page in WebViewActivity. The
 * URL is read from BaseApplication.packageBean at click time, so a span created before that bean
 * is set still works once it is set. While the bean is null, a click does nothing.
 */
package app.login;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalvino.udaiandroid.bean.PackageBean;
import com.jalvino.udaiandroid.ui.base.BaseApplication;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;
import com.jalvino.udaiandroid.ui.mvp.webview.WebViewActivity;

public class UserAgreementSpan extends ClickableSpan {

    public final LoginActivity activity;

    public UserAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        PackageBean packageBean = BaseApplication.packageBean;
        if (packageBean != null) {
            WebViewActivity.start(activity, packageBean.getUserlicence(), "用户使用协议");
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // After the superclass applies its link colour, this removes the underline and paints a
        // white background behind the span text.
        ds.setUnderlineText(false);
        ds.bgColor = Color.WHITE;
    }
}
