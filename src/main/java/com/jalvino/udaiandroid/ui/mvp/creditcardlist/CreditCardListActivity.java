/*
 * Shows a paged list of credit cards with pull-to-refresh and load-more. onCreate wires the views,
 * the list, the listeners, the presenter and the RecyclerView, then asks for page 1. The presenter
 * answers through showCreditCards or showError. The `refreshing` flag, set by onRefresh or
 * onLoadMore, decides whether an incoming page replaces the list or is appended to it, and `page`
 * holds the last page requested. Tapping a card opens DetailActivity as product type 0.
 */
package com.jalvino.udaiandroid.ui.mvp.creditcardlist;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.CreditCardBean;
import com.jalvino.udaiandroid.ui.adapter.CreditCardListAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.detail.DetailActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.creditcard.CreditCardPresenter;
import app.creditcard.CreditCardView;
import app.util.ActivityStack;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CreditCardListActivity
    extends BaseActivity
    implements CreditCardView, OnRefreshListener, OnLoadMoreListener, View.OnClickListener,
    CreditCardListAdapter.CreditCardItemClickListener {

    /**
     * The same list instance is handed to the adapter, so it is filled in place and never
     * reassigned after initCardList.
     */
    public List<CreditCardBean> cardList;

    public CreditCardListAdapter adapter;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public CreditCardPresenter presenter;

    public ClassicsFooter footer;

    public FrameLayout backLayout;

    /**
     * True after a pull-to-refresh and false after a load-more or the first request. It is read
     * when the presenter answers.
     */
    public boolean refreshing = false;

    /**
     * One-based number of the last page requested. It goes up on load-more, resets to 1 on
     * refresh, and goes back down when a load-more fails.
     */
    public int page = 1;

    public static void startCreditCardList(Context context) {
        context.startActivity(new Intent(context, CreditCardListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_list);
        initViews();
        initCardList();
        initListeners();
        initPresenter();
        initRecyclerView();
        requestFirstPage();
    }

    @Override
    public void showCreditCards(List<CreditCardBean> cardList) {

        // On a refresh the old rows are dropped before the new page goes in. With 25 cards loaded,
        // a refresh that returns 10 leaves exactly those 10.
        if (refreshing && this.cardList.size() > 0) {
            this.cardList.clear();
        }
        if (cardList != null && cardList.size() > 0) {

            // A page shorter than the page size means there is nothing more to load
            if (cardList.size() < 10) {

                // A short page after a load-more makes the footer show that there is no more data.
                // After a refresh, load-more is only switched off.
                if (!refreshing) {
                    refreshLayout.setNoMoreData(true);
                }

                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            // The new rows are appended to the list the adapter reads, then the whole list is
            // redrawn.
            this.cardList.addAll(cardList);
            adapter.notifyDataSetChanged();

        } else {
            // This redraw is still needed for an empty or null page, because a refresh may just
            // have cleared the list.
            adapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore(false);

            if (!refreshing) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!refreshing) page--;
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.fl_back) {
            ActivityStack.getInstance().finishActivity(this, true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout.finishLoadMore();
        refreshing = false;
        this.page++;
        // Page size "10" must match the 10 that showCreditCards uses to detect the last page.
        presenter.loadCards(this, false, String.valueOf(page), "10");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout.finishRefresh();
        refreshing = true;
        // Page 1 is requested again, so the next load-more asks for page 2.
        this.page = 1;
        presenter.loadCards(this, false, "1", "10");
    }

    @Override
    public void onItemClick(int position, CreditCardBean clickedCard) {
        // Type 0 selects the card branch in DetailActivity.initData.
        DetailActivity.startDetail(this, clickedCard.getId(), 0);
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_credit_card);
        recyclerView = (RecyclerView) findViewById(R.id.rv_credit_card);
        footer = (ClassicsFooter) findViewById(R.id.cfl_finish);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
    }

    private void initCardList() {
        cardList = new ArrayList<>();
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setReboundDuration(10);
        footer.setFinishDuration(0);
    }

    private void initPresenter() {
        presenter = new CreditCardPresenter(this);
    }

    private void initRecyclerView() {
        // initCardList must run before this point, or the adapter would receive a null list. This
        // is why onCreate calls it first.
        adapter = new CreditCardListAdapter(this, cardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this,
            DividerItemDecoration.VERTICAL);
        decoration.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.recycler_item_decoratino));
        recyclerView.addItemDecoration(decoration);

        adapter.setItemClickListener(this);
    }

    private void requestFirstPage() {
        page = 1;
        // `refreshing` stays false here, so a first page with fewer than 10 cards also sets the
        // no-more-data state.
        presenter.loadCards(this, true, "1", "10");
    }
}
