/*
 * Keeps MainActivity's bottom radio tabs and its view pager in step: checking home, order or mine
 * moves the pager to page 0, 1 or 2.
 */
package app.update;

import android.widget.RadioGroup;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.mvp.main.MainActivity;

public class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;

    public TabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        switch (id) {
            case R.id.rb_home:
                // Calling setChecked on the button that is already checked leaves the group's
                // selection unchanged, so this listener does not fire again.
                activity.homeRadio.setChecked(true);
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.rb_order:
                activity.orderRadio.setChecked(true);
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.rb_mine:
                activity.mineRadio.setChecked(true);
                activity.viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
