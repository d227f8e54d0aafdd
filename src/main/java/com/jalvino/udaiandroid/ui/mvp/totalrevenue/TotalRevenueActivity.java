package com.jalvino.udaiandroid.ui.mvp.totalrevenue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.BalanceBean;
import com.jalvino.udaiandroid.bean.IncomeBean;
import com.jalvino.udaiandroid.bean.UserInfoBean;
import com.jalvino.udaiandroid.ui.adapter.TotalRevenueAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.customview.StickHeadScrollView;
import com.jalvino.udaiandroid.ui.mvp.settlesalary.SettleSalaryActivity;
import com.jalvino.udaiandroid.ui.mvp.verified.VerifiedActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.revenue.RevenuePresenter;
import app.revenue.RevenueScrollListener;
import app.revenue.RevenueView;
import app.util.ActivityStack;
import app.util.MoneyFormat;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TotalRevenueActivity extends BaseActivity implements View.OnClickListener, RevenueView, TabLayout.BaseOnTabSelectedListener, OnRefreshListener, OnLoadMoreListener {

    public FrameLayout backButton;
    public TextView inText;
    public TextView outText;
    public Button withdrawButton;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RevenuePresenter presenter;
    public ClassicsFooter footer;
    public StickHeadScrollView scrollView;
    public String[] tabTitles = { "账户流水", "提现记录" };
    /**
     * 1-based page number. It is reset to 1 by refreshes and onResume and incremented by
     * load-more.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * True when the next showIncomeList result must replace the list instead of being appended to
     * it.
     */
    public boolean isRefreshing;
    public List<IncomeBean> incomeList;
    public TotalRevenueAdapter adapter;
    /**
     * 1 means the account-flow tab (position 0) and 2 means the withdrawal-record tab (position
     * 1). It chooses which presenter call is made.
     */
    public int revenueType = 1;
    /**
     * Last withdrawable amount from showBalance, passed to SettleSalaryActivity when the user
     * withdraws.
     */
    public double canCashMoney = 0;

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // The adapter shares incomeList itself, so showIncomeList changes the list in place and
        // then only calls notifyDataSetChanged.
        adapter = new TotalRevenueAdapter(this, incomeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        itemDecoration.setDrawable(ContextCompat.getDrawable(TotalRevenueActivity.this, R.drawable.recycler_item_decoratino));

        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(adapter);
    }

    private void initList() {
        incomeList = new ArrayList<>();
    }

    private void bindListeners() {
        this.backButton.setOnClickListener(this);
        this.withdrawButton.setOnClickListener(this);
        this.tabLayout.setOnTabSelectedListener(this);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        // Short rebound and a zero finish duration keep the refresh and footer animations nearly
        // instant.
        this.refreshLayout.setReboundDuration(10);
        this.footer.setFinishDuration(0);
    }

    /**
     * 初始化Presenter层
     */
    private void initPresenter() {
        presenter = new RevenuePresenter(this);
    }

    /**
     * 初始化Tab标签
     */
    private void initTabs() {
        // All tabs are added first, and the second loop then labels them by index from tabTitles.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        tabLayout.setFocusable(true);
        tabLayout.setFocusableInTouchMode(true);
        tabLayout.requestFocus();
        // Links the tab bar to the list inside the custom scroll view, and a RevenueScrollListener
        // is attached to that scroll view.
        scrollView.attachStickyHead(tabLayout, recyclerView);
        scrollView.setOnScrollChangeListener(new RevenueScrollListener(this));
    }

    private void bindViews() {
        this.backButton = (FrameLayout) findViewById(R.id.fl_back);
        this.inText = (TextView) findViewById(R.id.tv_in);
        this.outText = (TextView) findViewById(R.id.tv_out);
        this.withdrawButton = (Button) findViewById(R.id.btn_withdraw);
        this.tabLayout = (TabLayout) findViewById(R.id.tl_revenue);
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_revenue);
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_total_revenue);
        this.footer = (ClassicsFooter) findViewById(R.id.cfl_finish);
        this.scrollView = (StickHeadScrollView) findViewById(R.id.shs);
    }

    private void loadMore() {
        // The footer spinner is closed before the request is issued, so it does not wait for the
        // response.
        refreshLayout.finishLoadMore();
        isRefreshing = false;
        // Moves to the next page. For example, after the first page pageIndex goes from 1 to 2,
        // and the results are appended because isRefreshing is false.
        pageIndex +=1;
        if (revenueType == 1) {
            presenter.loadIncome(String.valueOf(pageIndex), String.valueOf(pageSize), "-1");
        } else {
            presenter.loadIncomeSummary(String.valueOf(pageIndex), String.valueOf(pageSize));
        }
        // The balance is reloaded on every page load as well, with false passed as the presenter's
        // second argument.
        presenter.loadBalance(TotalRevenueActivity.this, false);
    }

    private void refreshData() {
        // Same flow as onResume. Restarting from page 1 with isRefreshing set makes the next
        // result replace the whole list.
        refreshLayout.finishRefresh();
        isRefreshing = true;
        pageIndex = 1;
        if (revenueType == 1) {
            presenter.loadIncome(String.valueOf(pageIndex), String.valueOf(pageSize), "-1");
        } else {
            presenter.loadIncomeSummary(String.valueOf(pageIndex), String.valueOf(pageSize));
        }
        presenter.loadBalance(TotalRevenueActivity.this, false);
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        if (balanceBean != null) {
            inText.setText(MoneyFormat.format2(balanceBean.getMoneyTotal()));
            outText.setText(MoneyFormat.format2(balanceBean.getMoneyCanCash()));
            canCashMoney = balanceBean.getMoneyCanCash();
        }
    }

    @Override
    public void showIncomeList(List<IncomeBean> incomeBeanList) {
        // The old rows are cleared before the empty check, so an empty refresh leaves an empty
        // list.
        if (isRefreshing && incomeList.size() > 0) {
            incomeList.clear();
        }
        if (incomeBeanList != null && incomeBeanList.size() > 0) {
            // Compares with 10, the same value as pageSize. With 7 rows load-more is turned off,
            // and on a load-more page the footer also shows no more data. With 10 rows load-more
            // stays on.
            if (incomeBeanList.size() < 10) {
                if (!isRefreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            incomeList.addAll(incomeBeanList);
            if (revenueType == 1) {
                // Re-tags every row in the list, earlier pages included, with the current tab's
                // type, which the adapter can use.
                for (IncomeBean ib : incomeList) {
                    ib.setTypeTwo(1);
                }
            } else {
                for (IncomeBean ib : incomeList) {
                    ib.setTypeTwo(2);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.setEnableLoadMore(false);
            // An empty load-more page marks the end of the data. An empty refresh only redraws the
            // cleared list.
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(TotalRevenueActivity.this, true);
                break;
            case R.id.btn_withdraw:
                // The result comes back through showUserInfo, which decides whether the withdrawal
                // can start.
                presenter.loadUserInfo(TotalRevenueActivity.this, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_revenue);

        bindViews();
        bindListeners();
        initList();
        initAdapter();
        initPresenter();
        initTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example after a withdrawal, so page 1 and
        // the balance are always reloaded for the current tab.
        isRefreshing = true;
        pageIndex = 1;
        if (revenueType == 1) {
            presenter.loadIncome(String.valueOf(pageIndex), String.valueOf(pageSize), "-1");
        } else {
            presenter.loadIncomeSummary(String.valueOf(pageIndex), String.valueOf(pageSize));
        }
        presenter.loadBalance(TotalRevenueActivity.this, false);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        switch (index) {
            case 0:
                revenueType = 1;
                // Setting revenueType before autoRefresh makes the refresh that leads to onRefresh
                // and refreshData load the newly selected tab.
                refreshLayout.autoRefresh();
                break;
            case 1:
                revenueType = 2;
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TotalRevenueActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

        if (userInfoBean != null) {
            // authStatus 1 opens the settlement screen with the cached withdrawable amount, 0
            // shows a pending-review message, and any other value (including unknown ones) sends
            // the user to real-name verification. Null user info does nothing.
            if (userInfoBean.getAuthStatus() == 1) {
                SettleSalaryActivity.start(TotalRevenueActivity.this, canCashMoney);
            } else {
                if (userInfoBean.getAuthStatus() == 0) {
                    ToastUtils.showShort(TotalRevenueActivity.this, "您的实名认证正在审核中，通过后才可邀请");
                } else {
                    VerifiedActivity.start(TotalRevenueActivity.this);
                }
            }
        }
    }

    // pull-to-refresh callback
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.refreshData();
    }

    // load-more callback
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.loadMore();
    }
}
