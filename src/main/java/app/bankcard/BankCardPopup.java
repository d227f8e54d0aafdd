/*
 * Popup that lists the activity's bank cards so one can be picked, and offers an area for binding
 * a new card. It keeps no views of its own: initView stores the found views in fields of the
 * SettleSalaryActivity, and initData builds the adapter from activity.bankCards and wires the
 * click handlers. Those handlers later reach back through the popup to the same activity. When the
 * popup is dismissed, PopupDismissListener restores the activity window.
 */
package app.bankcard;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.adapter.BankAdapter;
import com.jalvino.udaiandroid.ui.mvp.settlesalary.SettleSalaryActivity;

import app.ui.dialog.BaseDialog;

public class BankCardPopup extends BaseDialog {
    public final SettleSalaryActivity activity;

    public BankCardPopup(SettleSalaryActivity activity, Context context, int layoutResID, int width, int height) {
        super(context, layoutResID, width, height);
        this.activity = activity;
    }

    @Override
    public void initData() {
        // initData reads bankRecycler and popupLayout, which initView assigns, so it depends on
        // being called after initView.
        activity.bankAdapter = new BankAdapter(activity,activity.bankCards);
        activity.bankRecycler.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycler_item_decoratino));
        activity.bankRecycler.addItemDecoration(itemDecoration);
        activity.bankRecycler.setAdapter(activity.bankAdapter);
        // Item clicks go to BankItemClickListener and taps on the add area go to
        // BindCardClickListener; both dismiss the popup themselves.
        activity.bankAdapter.setItemClickListener(new BankItemClickListener(this));
        activity.popupLayout.setOnClickListener(new BindCardClickListener(this));
    }

    @Override
    public void initView() {
        View view = getContentView();
        activity.popupLayout = (FrameLayout) view.findViewById(R.id.fl_add);
        activity.bankRecycler = (RecyclerView) view.findViewById(R.id.rv_bank);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // The listener is set on the popup window itself, so it runs however the popup closes,
        // including through the dismiss calls made by the two click listeners.
        getPopupWindow().setOnDismissListener(new PopupDismissListener(this));
    }
}
