/*
 * Shows the user's orders as a paged list, filtered by order type through the tabs and by
 * settlement status through the radio buttons, with a button that opens the list screen for the
 * current type. onCreateView builds the views, wires the listeners, then creates the list,
 * presenter, tabs and adapter. Every filter change calls autoRefresh, whose onRefresh asks the
 * OrderPresenter for page 1 with the current filters. orderType, settlementStatus, pageIndex and
 * refreshing are shared between the request methods and showOrders, which replaces or appends
 * depending on refreshing.
 */
package com.jalvino.udaiandroid.ui.mvp.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.OrderBean;
import com.jalvino.udaiandroid.ui.adapter.OrderAdapter;
import com.jalvino.udaiandroid.ui.base.BaseFragment;
import com.jalvino.udaiandroid.ui.customview.MaterialHeader;
import com.jalvino.udaiandroid.ui.mvp.creditcardlist.CreditCardListActivity;
import com.jalvino.udaiandroid.ui.mvp.loadList.LoadListActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.order.OrderView;
import app.order.OrderPresenter;
import app.util.ToastUtils;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements OrderView, View.OnClickListener, TabLayout.BaseOnTabSelectedListener, OnLoadMoreListener, OnRefreshListener, RadioGroup.OnCheckedChangeListener {

    public TabLayout tabLayout;
    public RadioGroup radioGroup;
    public RadioButton unSettlementButton, settlementButton, invalidButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public String[] tabTitles;
    public OrderPresenter presenter;
    public OrderAdapter adapter;
    public List<OrderBean> orderList;
    public ClassicsFooter footer;
    public MaterialHeader header;
    public Button imButton;
    /**
     * orderType 3 belongs to the first tab and 2 to the second; settlementStatus 0, 1 and 2 belong
     * to the three radio buttons in order; pageSize 10 matches the last-page test in showOrders.
     */
    public int orderType = 3, settlementStatus = 0, pageIndex = 1, pageSize = 10;
    public boolean refreshing = false;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    /**
     * setListeners runs before initTabs, and adding the first tab selects it, so the tab listener
     * fires and asks for the first refresh. The presenter and list are created before that point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_order, container, false);
        initViews(root);
        setListeners();
        initList();
        initPresenter();
        initTabs();
        initRecyclerView();
        return root;
    }

    private void initRecyclerView() {
        adapter = new OrderAdapter(getActivity(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void initList() {
        orderList = new ArrayList<>();
    }

    private void setListeners() {
        tabLayout.setOnTabSelectedListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        refreshLayout.setReboundDuration(10);
        footer.setFinishDuration(0);
        imButton.setOnClickListener(this);
    }

    private void initPresenter() {
        this.presenter = new OrderPresenter(this);
    }

    private void initTabs() {
        // The stored showLoan flag defaults to "0", which gives only the 信用卡 tab; any other value
        // adds 贷款 as a second tab.
        String showLoan = (String) SpUtils.get(getActivity(),"showLoan","0");
        if (TextUtils.equals(showLoan,"0"))   tabTitles = new String[]{"信用卡"};
        else tabTitles = new String[]{"信用卡", "贷款"};

        // Tabs are all added first and titled afterwards by position, so getTabAt returns a tab
        // for every index below tabTitles.length.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    private void initViews(View root) {
        tabLayout = root.findViewById(R.id.tl_order);
        radioGroup = root.findViewById(R.id.rg_order);
        unSettlementButton = root.findViewById(R.id.rb_un_settlement);
        settlementButton = root.findViewById(R.id.rb_settlement);
        invalidButton = root.findViewById(R.id.rb_invalid);
        refreshLayout = root.findViewById(R.id.srl_order);
        recyclerView = root.findViewById(R.id.rv_order);
        emptyLayout = root.findViewById(R.id.ll_empty);
        footer = root.findViewById(R.id.cfl_finish);
        header = root.findViewById(R.id.chl_finish);
        imButton = root.findViewById(R.id.btn_im);
    }

    @Override
    public void showError(String msg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!refreshing) pageIndex--;
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void showOrders(List<OrderBean> orders) {

        // A refresh drops the old rows before the new batch is added, so a changed filter never
        // mixes with earlier results.
        if (refreshing && orderList.size() > 0)
            orderList.clear();

        if (orders != null && orders.size() > 0) {
            // Fewer than 10 orders is taken as the last page. On load-more this also marks no more
            // data, e.g. page 3 returning 7 rows; on refresh it only turns load-more off. A full
            // batch of 10 turns load-more back on.
            if (orders.size() < 10) {
                if (!refreshing)
                    refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            orderList.addAll(orders);
            adapter.notifyDataSetChanged();
        } else {
            if (!refreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Load-more callback
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    // Pull-to-refresh callback
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 selects orderType 3 and position 1 orderType 2. autoRefresh then runs
        // onRefresh, which reloads page 1 with the new type.
        switch (tab.getPosition()) {
            case 0:
                orderType = 3;
                refreshLayout.autoRefresh();
                break;
            case 1:
                orderType = 2;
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

    /**
     * Sets refreshing to false so showOrders appends, and advances the page, e.g. from 1 to 2.
     * finishLoadMore runs as soon as requestOrders returns, not when the answer arrives.
     */
    private void loadMore() {

        refreshing = false;
        pageIndex++;
        presenter.requestOrders(getActivity(), false, String.valueOf(orderType), String.valueOf(settlementStatus), String.valueOf(pageIndex), String.valueOf(pageSize));
        refreshLayout.finishLoadMore();
    }

    /**
     * Tabs and radio group are made unclickable while the page-1 request is issued and clickable
     * again once requestOrders returns. Setting refreshing to true makes showOrders replace the
     * list.
     */
    private void refreshData() {
        disableTabs();
        refreshing = true;
        pageIndex = 1;
        presenter.requestOrders(getActivity(), false, String.valueOf(orderType), String.valueOf(settlementStatus), String.valueOf(pageIndex), String.valueOf(pageSize));
        refreshLayout.finishRefresh();
        enableTabs();
    }

    private void enableTabs() {
        tabLayout.setClickable(true);
        radioGroup.setClickable(true);
    }

    private void disableTabs() {
        tabLayout.setClickable(false);
        radioGroup.setClickable(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button sets its settlement status and triggers a refresh; any other id
        // changes nothing.
        switch (checkedId){
            case R.id.rb_un_settlement:
                settlementStatus = 0;
                refreshLayout.autoRefresh();
                break;
            case R.id.rb_settlement:
                settlementStatus = 1;
                refreshLayout.autoRefresh();
                break;
            case R.id.rb_invalid:
                settlementStatus = 2;
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_im:
                // The button opens CreditCardListActivity for orderType 3 and LoadListActivity for
                // 2, following the selected tab.
                if (orderType == 3) {
                    CreditCardListActivity.startCreditCardList(getActivity());
                } else if (orderType == 2) {
                    LoadListActivity.start(getActivity());
                }
                break;
        }
    }
}
