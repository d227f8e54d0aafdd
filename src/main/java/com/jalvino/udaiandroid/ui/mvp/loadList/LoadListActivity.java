/*
 * Pages through a loan list from LoanPresenter in pages of 10: pull-to-refresh reloads page 1 and
 * load-more fetches the next page. The activity is the presenter's LoanView, so every request ends
 * in showLoans or showError. The isRefreshing flag, set just before each request, tells those
 * callbacks whether to replace or append and whether a failure rolls back the page counter. The
 * loans list is shared by reference with the adapter, so results are merged into it in place.
 * Tapping an item opens DetailActivity for that loan.
 */
package com.jalvino.udaiandroid.ui.mvp.loadList;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.LoanBean;
import com.jalvino.udaiandroid.ui.adapter.LoadListAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;

import app.loan.LoanPresenter;
import app.loan.LoanView;
import app.util.ActivityStack;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadListActivity extends BaseActivity implements LoanView, OnRefreshListener, OnLoadMoreListener,View.OnClickListener,LoadListAdapter.OnItemClickListener {


    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ClassicsFooter footer;
    public FrameLayout backLayout;

    public LoanPresenter presenter;
    public LoadListAdapter adapter;

    /**
     * True while the pending request is for page 1 (first load or pull-to-refresh), false for a
     * load-more.
     */
    public boolean isRefreshing = false;
    /**
     * Number of the last page requested; onLoadMore raises it before asking, and showError lowers
     * it again after a failed load-more.
     */
    public int page = 1;
    public List<LoanBean> loans;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoadListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_list);
        findViews();
        initLoans();
        initListeners();
        initPresenter();
        initRecyclerView();
        // Must run last, because its results are written into the list and adapter built above.
        loadFirstPage();
    }

    @Override
    public void showLoans(List<LoanBean> loans) {
        // A refresh replaces the current rows; a load-more appends to them.
        if(isRefreshing&&this.loans.size()>0){
            this.loans.clear();
        }
        if(loans!=null&&loans.size()>0){
            // A page shorter than the page size of 10 is treated as the last one. For example, 7
            // items on page 3 turn load-more off and mark no more data, while exactly 10 keep
            // load-more on.
            if(loans.size()<10){
                // After a refresh only load-more is switched off; the no-more-data state is set
                // only for a load-more.
                if(!isRefreshing){
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            }else{
                refreshLayout.setEnableLoadMore(true);
            }
            this.loans.addAll(loans);
            adapter.notifyDataSetChanged();
        }else{
            // Still notified on an empty result because a refresh may just have cleared the list.
            adapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore(false);
            if(!isRefreshing){
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void showError(String error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!isRefreshing) page--;
        ToastUtils.showShort(this,error);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The indicator closes immediately; the data arrives later through showLoans.
        refreshLayout.finishRefresh();
        isRefreshing = true;
        // Reset so that the next load-more asks for page 2.
        page = 1;
        presenter.loadLoanList(this,false,"1","10");
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        refreshLayout.finishLoadMore();
        isRefreshing = false;
        // Example: after page 1 this becomes 2 and "2" is sent; if that request fails, showError
        // puts it back to 1.
        page++;
        presenter.loadLoanList(this,false,String.valueOf(page),"10");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this,true);
                break;
        }
    }

    private void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_load);
        recyclerView = (RecyclerView) findViewById(R.id.rv_load);
        footer = (ClassicsFooter) findViewById(R.id.cfl_finish);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
    }

    private void initRecyclerView() {
        adapter = new LoadListAdapter(this,loans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.recycler_item_decoratino);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
        adapter.setOnItemClickListener(this);
    }

    private void initLoans() {
        loans = new ArrayList<>();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // The short rebound here and the zero footer finish duration below make both indicators
        // close almost at once.
        refreshLayout.setReboundDuration(10);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        backLayout.setOnClickListener(this);
        footer.setFinishDuration(0);
    }

    private void initPresenter() {
        presenter = new LoanPresenter(this);
    }

    private void loadFirstPage() {
        isRefreshing = true;
        this.page = 1;
        // Same request as onRefresh but with true as the second argument; isRefreshing is true, so
        // a failure here leaves page at 1.
        presenter.loadLoanList(this,true,"1","10");
    }

    @Override
    public void onItemClick(int position, LoanBean loanBean) {
        // Passes the tapped loan's id and 1 as the third argument.
        DetailActivity.startDetail(this,loanBean.getId(),1);
    }
}
