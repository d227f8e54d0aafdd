/*
 * Runs a countdown on an SMS code button. Each tick disables the button and shows the whole
 * seconds left, with the first two characters tinted in the app's baseColor. When the countdown
 * finishes, the button is made clickable again with a retry label.
 */
package app.util;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.base.BaseApplication;

public class SmsCountDownTimer extends CountDownTimer {

    public Button button;
    public SmsCountDownTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText("重新获取验证码");

        button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        button.setClickable(false);
        // Integer division truncates, so 59800 ms shows "59秒".
        button.setText(millisUntilFinished / 1000 + "秒");
        SpannableString spannableString = new SpannableString(button.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(BaseApplication.instance.getResources().getColor(R.color.baseColor));
        // The span end of 2 covers both digits of "59秒"; for "9秒" it covers the digit and the
        // unit.
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(spannableString);

    }
}
