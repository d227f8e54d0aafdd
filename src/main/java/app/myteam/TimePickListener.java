/*
 * Reacts to a date chosen in the picker: it updates the team screen's time label and asks the
 * screen's presenter for that month's team money.
 */
package app.myteam;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jalvino.udaiandroid.ui.mvp.myteam.MyTeamActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * The month picked on the team screen: shown as "year-month" (month not padded) and its team money
 * requested.
 */
public class TimePickListener implements OnTimeSelectListener {
    public final MyTeamActivity activity;

    public TimePickListener(MyTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; a date in March gives 2 + 1 = 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        activity.timeView.setText(year + "-" + month);
        activity.presenter.requestTeamMoney(String.valueOf(year), String.valueOf(month));
    }
}
