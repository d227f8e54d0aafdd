/*
 * Shows a paged list of viewed products, fetched through ScanPresenter, with pull-to-refresh and
 * pull-up load-more. onCreate builds the screen in a fixed order and then loads page 1. isRefresh
 * and pageNum are shared state: the first load and a refresh set them to true and 1, while a
 * load-more sets isRefresh false and increments pageNum. showScanList and showError read that
 * state to choose between replacing and appending, and whether to undo the page step. Pages are
 * requested ten at a time, and a shorter page turns load-more off.
 */
package com.jalvino.udaiandroid.ui.mvp.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.ScanBean;
import com.jalvino.udaiandroid.ui.adapter.ScanListAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;

import app.scan.ScanPresenter;
import app.scan.ScanView;
import app.util.ActivityStack;
import app.util.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录界面
 */
public class ScanActivity extends BaseActivity implements OnRefreshListener, ScanView,
        View.OnClickListener, OnLoadMoreListener, ScanListAdapter.OnScanClickListener {

    public TextView titleText;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ClassicsFooter footer;
    public LinearLayout emptyLayout;//空布局
    public FrameLayout backLayout;//返回按钮
    public ScanListAdapter adapter;
    public List<ScanBean> scanList;
    /**
     * True after loadData or onRefresh and false after onLoadMore, so the result handlers know
     * whether the reply replaces the list or extends it.
     */
    public boolean isRefresh = false;//是否是下拉刷新
    /**
     * Starts at 1 and is reset to 1 by each refresh; onLoadMore increments it before sending the
     * request.
     */
    public int pageNum = 1;//加载更多的页码
    /**
     * Read from the intent in loadData; 0 selects the first title, and the value is also passed to
     * the presenter and to DetailActivity.
     */
    public int productType = 0;//页面类型
    public ScanPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // initView must run before initListener because the listeners attach to the views it
        // finds; initList must run before initAdapter because the adapter is built over scanList.
        initView();
        initList();
        initListener();
        initPresenter();
        initAdapter();
        loadData();
    }

    /**
     * 启动activity的方法
     *
     * @param context
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ScanActivity.class);
        // The key must match the one loadData reads; a missing extra falls back to 0.
        intent.putExtra("productType", type);
        context.startActivity(intent);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        pageNum = 1;
        // Marks the first load as a refresh so showScanList replaces, rather than appends, and
        // shows the empty layout if nothing comes back.
        isRefresh = true;
        productType = getIntent().getIntExtra("productType", 0);
        if (productType == 0) {
            titleText.setText("信用卡浏览记录");
        } else {
            titleText.setText("贷款浏览记录");
        }
        // Page "1" with size "10"; that size matches the threshold showScanList uses to decide
        // whether more pages exist.
        presenter.loadScan(productType, this, true, "1", "10");
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The adapter shares the scanList reference, so showScanList changes that list in place
        // and then calls notifyDataSetChanged.
        adapter = new ScanListAdapter(this, scanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_item_decoratino));
        recyclerView.addItemDecoration(decoration);
        //列表项点击事件
        adapter.setOnScanClickListener(this);
    }

    //初始化列表
    private void initList() {
        scanList = new ArrayList<>();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        backLayout.setOnClickListener(this);
        //下拉刷新和上拉加载设置
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setReboundDuration(10);
        footer.setFinishDuration(0);
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        presenter = new ScanPresenter(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        titleText = (TextView) findViewById(R.id.tv_name);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_scan);
        recyclerView = (RecyclerView) findViewById(R.id.rv_scan);
        footer = (ClassicsFooter) findViewById(R.id.cfl_finish);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
    }

    /**
     * 下拉刷新的方法
     *
     * @param layout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The refresh animation is closed at once, before the request returns.
        refreshLayout.finishRefresh();
        isRefresh = true;
        pageNum = 1;
        // Same page and size as loadData, but with false where loadData passes true.
        presenter.loadScan(productType, this, false, "1", "10");
    }

    /**
     * 显示浏览记录列表
     *
     * @param list
     */
    @Override
    public void showScanList(List<ScanBean> list) {
        if (isRefresh) {
            // On a refresh the old rows are dropped first, so a reply of 10 items leaves exactly
            // 10 rows.
            if (scanList.size() > 0) scanList.clear();
        }
        if (list != null && list.size() > 0) {
            // A short page is the last one. For example, 7 items turn load-more off, and the
            // no-more-data footer is set only when that page came from a load-more.
            if (list.size() < 10) {//如果没有更多了
                if (!isRefresh) refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                // A full page of 10 re-enables load-more, which a short earlier page may have
                // turned off.
                refreshLayout.setEnableLoadMore(true);
            }
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            scanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null load-more page only closes paging and keeps the rows already shown.
            // An empty refresh, whose list was already cleared, swaps the list for the empty
            // layout.
            if (!isRefresh) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示错误信息
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!isRefresh) pageNum--;
        // Shown whether the failure came from a refresh or a load-more.
        ToastUtils.showShort(this, msg);
    }

    /**
     * 上拉加载更多
     *
     * @param layout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // The footer animation is closed immediately, before the next page arrives.
        refreshLayout.finishLoadMore();
        isRefresh = false;
        // For example, going from page 1 to page 2; showError steps it back to 1 if that request
        // fails.
        pageNum++;
        presenter.loadScan(productType, this, false, pageNum + "", "10");
    }

    /**
     * 列表项点击事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position, ScanBean scanBean) {
        // Only status 1 opens the detail screen, with the item id and this screen's productType;
        // any other status only shows a toast.
        if (scanBean.getStatus() == 1) {//已上架
            int id = scanBean.getId();
            DetailActivity.startDetail(this, id, productType);
        } else ToastUtils.showShort(this, "该项目已下架");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                // Closes this screen through ActivityStack rather than by calling finish()
                // directly.
                ActivityStack.getInstance().finishActivity(ScanActivity.this, true);
                break;
        }
    }
}
