/*
 * Shows a pull-to-refresh list of ScanBean for the sort type from the intent, fetched from
 * SortPresenter 10 per page. page and isRefreshing are the state shared by the request and result
 * paths. The first load and onRefresh set isRefreshing and ask for page 1, so the next result
 * replaces the list. onLoadMore clears isRefreshing and asks for the next page, so the next result
 * is appended. showScanList turns loading more on or off from the result size, and tapping an item
 * opens its detail only when its status is 1.
 */
package com.jalvino.udaiandroid.ui.mvp.sort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.ScanBean;
import com.jalvino.udaiandroid.ui.adapter.ScanListAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.sort.SortPresenter;
import app.sort.SortView;
import app.util.ActivityStack;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List of ScanBean for one sort type, requested 10 per page. onRefresh reloads page 1 and onLoadMore requests the
 * next page.
 */
public class SortActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, SortView, ScanListAdapter.OnScanClickListener {
    public ImageButton backButton;
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ScanListAdapter adapter;
    /**
     * The same list object is shared with the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    public List<ScanBean> scanBeans;
    public SortPresenter sortPresenter;
    public ClassicsFooter footer;

    /**
     * True while the awaited result should replace the list, false when it should be appended.
     */
    public boolean isRefreshing = false;
    /**
     * The page most recently requested; loading more bumps it and a failed load-more puts it back.
     */
    public int page = 1;
    public int sortType = 1;
    /**
     * These defaults are overwritten in loadData, whose productType fallback is 1, not 2.
     */
    public int productType = 2;

    /**
     * The extras written here, "title", "type" and "productType", are read back in loadData.
     */
    public static void startActivity(Context context, String title, int sortType, int productType) {
        Intent intent = new Intent(context, SortActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", sortType);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        findViews();
        // The list must exist before initRecyclerView hands it to the adapter.
        initList();
        initRefresh();
        initPresenter();
        initRecyclerView();
        // Runs last because it needs the title view and the presenter.
        loadData();
    }

    private void initRecyclerView() {
        adapter = new ScanListAdapter(this, scanBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_item_decoratino));
        recyclerView.addItemDecoration(decoration);
        adapter.setOnScanClickListener(this);
    }

    private void loadData() {
        page = 1;
        isRefreshing = true;
        String title = getIntent().getStringExtra("title");
        sortType = getIntent().getIntExtra("type", 1);
        productType = getIntent().getIntExtra("productType", 1);
        // The title is rendered as HTML, so markup in it is shown formatted.
        titleView.setText(Html.fromHtml(title));
        // The first load passes true where refresh and load-more pass false; the last two strings
        // are the page and the page size.
        sortPresenter.requestScan(this, true, String.valueOf(sortType), "1", "10");
    }

    private void initList() {
        scanBeans = new ArrayList<>();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        backButton.setOnClickListener(this);
        // The refresh header rebounds within 10 ms and the footer finishes with no delay.
        refreshLayout.setReboundDuration(10);
        footer.setFinishDuration(0);
    }

    private void initPresenter() {
        sortPresenter = new SortPresenter(this);
    }

    private void findViews() {
        backButton = findViewById(R.id.ib_back);
        titleView = findViewById(R.id.tv_name);
        refreshLayout = findViewById(R.id.srl_sort);
        recyclerView = findViewById(R.id.rv_sort);
        footer = findViewById(R.id.cfl_finish);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed at once, before the data comes back.
        this.refreshLayout.finishRefresh();
        isRefreshing = true;
        page = 1;
        sortPresenter.requestScan(this, false, String.valueOf(sortType), "1", "10");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout.finishLoadMore();
        isRefreshing = false;
        // Example: after page 2 this asks for "3"; if that fails, showError sets page back to 2.
        page++;
        sortPresenter.requestScan(this, false, String.valueOf(sortType), String.valueOf(page), "10");
    }

    @Override
    public void showScanList(List<ScanBean> scanBeanList) {
        // A replacing result clears old rows first, even when it turns out to be empty.
        if (isRefreshing && scanBeans.size() > 0) {
            scanBeans.clear();
        }
        if (scanBeanList != null && scanBeanList.size() > 0) {
            // Fewer than 10 rows means the last page: a load-more marks no more data, and a
            // refresh only turns loading more off.
            if (scanBeanList.size() < 10) {
                if (!isRefreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            scanBeans.addAll(scanBeanList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty load-more marks the end; an empty refresh leaves the cleared list, and the
            // adapter is told.
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                ActivityStack.getInstance().finishActivity(this, true);
                break;
        }
    }

    @Override
    public void showError(String message) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!isRefreshing) page--;
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onItemClick(int position, ScanBean scanBean) {
        // Only status 1 opens the detail; any other status shows a toast.
        if (scanBean.getStatus() == 1) {
            // productType 3 is passed as 0 and every other value as 1.
            DetailActivity.startDetail(this, scanBean.getId(), productType == 3 ? 0 : 1);
        } else {
            ToastUtils.showShort(this, "该项目已下架");
        }
    }
}
