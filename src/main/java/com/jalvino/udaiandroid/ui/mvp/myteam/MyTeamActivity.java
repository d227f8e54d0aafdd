/*
 * Lists the user's team members page by page, shows the team size and a money total for a month,
 * and links to the invite screen. onCreate wires views and listeners, creates the backing list and
 * its adapter, and builds a MyTeamPresenter with this activity as its MyTeamView. It then loads
 * page 1 and the current month's money. pageIndex and refreshing are shared between the request
 * side (loadData, onRefresh, onLoadMore) and showTeamList. While refreshing is true the next batch
 * replaces the list; while false it is appended.
 */
package com.jalvino.udaiandroid.ui.mvp.myteam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.MyTeamBean;
import com.jalvino.udaiandroid.bean.MyTeamMoneyBean;
import com.jalvino.udaiandroid.ui.adapter.MyTeamAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.invite.InviteActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.myteam.MyTeamView;
import app.myteam.TimePickListener;
import app.myteam.MyTeamPresenter;
import app.util.ToastUtils;
import app.util.ActivityStack;
import app.util.MoneyFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class MyTeamActivity extends BaseActivity implements MyTeamView, OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    public LinearLayout timeLayout, emptyLayout;
    public TextView timeView, teamCountView, moneyView, inviteView;
    public Button inviteButton;
    public ClassicsFooter footer;
    public FrameLayout backLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public List<MyTeamBean> teamList;
    public MyTeamAdapter adapter;

    public MyTeamPresenter presenter;

    /**
     * pageIndex starts at 1 and is sent, with pageSize, as a string on every list request.
     */
    public int pageIndex = 1, pageSize = 10;
    public boolean refreshing = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyTeamActivity.class));
    }

    /**
     * initList must run before initRecyclerView so the adapter is not handed a null list, and
     * initPresenter must run before loadData, which calls the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);

        initViews();
        setListeners();
        initList();
        initRecyclerView();
        initPresenter();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new MyTeamAdapter(this, teamList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.recycler_item_decoratino)));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only this first load passes true as the second request argument; pull-to-refresh and
     * load-more pass false.
     */
    private void loadData() {
        refreshing = true;
        pageIndex = 1;
        presenter.requestTeamList(this,true,String.valueOf(pageSize),String.valueOf(pageIndex));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: a MONTH of 2 gives 3, and the label reads
        // like "<year>-3" with no zero padding.
        int month = calendar.get(Calendar.MONTH) + 1;
        timeView.setText(year + "-" + month);
        presenter.requestTeamMoney(String.valueOf(year),String.valueOf(month));
    }

    private void initList() {
        teamList = new ArrayList<>();
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // A 10 ms rebound and a zero footer finish duration make the pull and load-more animations
        // end almost at once.
        refreshLayout.setReboundDuration(10);
        timeLayout.setOnClickListener(this);
        footer.setFinishDuration(0);
        inviteButton.setOnClickListener(this);
        inviteView.setOnClickListener(this);
    }

    private void initPresenter() {
        this.presenter = new MyTeamPresenter(this);
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        teamCountView = findViewById(R.id.tv_num);
        moneyView = findViewById(R.id.tv_money);
        refreshLayout = findViewById(R.id.srl_my_team);
        recyclerView = findViewById(R.id.rv_team);
        timeLayout = findViewById(R.id.ll_choose_time);
        timeView = findViewById(R.id.tv_time);
        footer = findViewById(R.id.cfl_finish);
        inviteButton = findViewById(R.id.btn_invite);
        emptyLayout = findViewById(R.id.ll_my_team_empty);
        inviteView = findViewById(R.id.tv_invite);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this, true);
                break;
            case R.id.ll_choose_time:
                // The type array enables only the year and month columns; the picked value is
                // handled by TimePickListener, which is given this activity.
                TimePickerView timePickerView = new TimePickerBuilder(this, new TimePickListener(this))
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                // The picker opens on the current date.
                Calendar calendar = Calendar.getInstance();
                timePickerView.setDate(calendar);
                timePickerView.show();
                break;
            // The text link and the button share one path to the invite screen.
            case R.id.tv_invite:
            case R.id.btn_invite:
                InviteActivity.start(this);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(MyTeamActivity.this, msg);
    }

    @Override
    public void showTeamList(List<MyTeamBean> teams, int count) {

        // On a refresh the old rows are dropped before the new batch is added, so page 1 never
        // stacks on stale data.
        if (refreshing && teamList.size() > 0)
            teamList.clear();

        if (teams != null && teams.size() > 0) {
            // A batch under 10 rows is taken as the last page, matching pageSize 10. Page 2
            // returning 4 rows turns load-more off and marks no more data, while page 1 returning
            // 10 rows keeps load-more on. setNoMoreData is set only on load-more, so a short first
            // page just disables loading.
            if (teams.size() < 10) {
                if (!refreshing)
                    refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            teamList.addAll(teams);
            adapter.notifyDataSetChanged();
            // The count arrives with the batch and is shown with the 人 suffix; it is updated only
            // when the batch has rows.
            teamCountView.setText(String.format("%s人", String.valueOf(count)));
        } else {
            refreshLayout.setEnableLoadMore(false);
            if (!refreshing)
                refreshLayout.setNoMoreData(true);
            else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMoney(MyTeamMoneyBean myTeamMoneyBean) {
        // A null bean leaves the previous total; otherwise the amount goes through
        // MoneyFormat.format2 and gets the 元 suffix.
        if (myTeamMoneyBean != null)
            moneyView.setText(String.format("%s元", MoneyFormat.format2(myTeamMoneyBean.getMoney())));
    }

    // Load-more callback
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The footer is finished before the request is sent, not when the answer arrives. Setting
        // refreshing to false makes showTeamList append, and pageIndex moves on, e.g. from 1 to 2.
        this.refreshLayout.finishLoadMore();
        refreshing = false;
        pageIndex++;
        presenter.requestTeamList(this,false, String.valueOf(pageSize), String.valueOf(pageIndex));
    }

    // Pull-to-refresh callback
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Resets to page 1 with refreshing true so the answer replaces the list; unlike loadData
        // it does not request the month's money again.
        this.refreshLayout.finishRefresh();
        refreshing = true;
        pageIndex = 1;
        presenter.requestTeamList(this,false, String.valueOf(pageSize), String.valueOf(pageIndex));
    }
}
