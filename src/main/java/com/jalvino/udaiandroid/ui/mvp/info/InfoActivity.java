/*
 * Shows the locally stored notes in a pull-to-refresh list, or an empty-state layout when there
 * are none. onCreate wires the views and builds the adapter over the shared notes list. onResume
 * reloads that list from NoteRepository every time the screen comes to the front, and sends the
 * user to LoginActivity when the "isLogin" preference is false. A pull-to-refresh repeats the same
 * repository read. Both paths refill the one list instance in place, so the adapter, which holds
 * that instance, only needs notifyDataSetChanged.
 */
package com.jalvino.udaiandroid.ui.mvp.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.greenbean.GreenNoteBean;
import com.jalvino.udaiandroid.ui.adapter.InfoAdapter;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.login.LoginActivity;

import app.dao.note.NoteRepository;
import app.ui.listener.InfoNoteClickListener;
import app.util.ActivityStack;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseActivity implements View.OnClickListener,OnRefreshListener {


    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public FrameLayout backLayout;

    public InfoAdapter adapter;

    /**
     * Backing list shared by reference with the adapter; it is created in initNotes before
     * initRecyclerView and never reassigned, so refilling it is enough to update the screen.
     */
    public List<GreenNoteBean> notes;


    public static void start(Context context) {
        Intent intent = new Intent(context, InfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        findViews();
        initListeners();
        // initNotes must run before initRecyclerView so the adapter receives a non-null list.
        initNotes();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate means notes changed on another screen appear
        // on return, and a user logged out meanwhile is redirected to login.
        loadNotes();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this,true);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Ends the pull indicator at once; loadAll returns its list directly, so there is no later
        // callback that could end it.
        refreshLayout.finishRefresh();
        // When getInstance returns null, the list and view visibility are left exactly as they
        // were.
        if(NoteRepository.getInstance()!=null){
            List<GreenNoteBean> temp = NoteRepository.getInstance().loadAll();
            // Only a non-empty result replaces the list; a null or empty result just swaps the
            // empty layout in over the RecyclerView.
            if(temp!=null&&temp.size()>0){
                if(notes.size()>0){
                    notes.clear();
                }
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                notes.addAll(temp);
                adapter.notifyDataSetChanged();
            }else{
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_info);
        recyclerView = (RecyclerView) findViewById(R.id.rv_info);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_info);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initNotes() {
        notes = new ArrayList<>();
    }

    private void initRecyclerView() {
        adapter = new InfoAdapter(this, notes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Item taps are handled by an InfoNoteClickListener built with this activity.
        adapter.setItemClickListener(new InfoNoteClickListener(this));
    }


    private void loadNotes() {
        // The default is false, so a missing preference counts as logged out.
        boolean isLogin = (boolean) SpUtils.get(this,"isLogin",false);
        if(isLogin){
            if(NoteRepository.getInstance()!=null){
                // Here the list is cleared before the read, whereas onRefresh clears it only after
                // a non-empty result.
                if(notes.size()>0){
                    notes.clear();
                }
                List<GreenNoteBean> temp = NoteRepository.getInstance().loadAll();
                if(temp!=null&&temp.size()>0){
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    notes.addAll(temp);
                    adapter.notifyDataSetChanged();
                }else{
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }else{
            LoginActivity.start(this);
        }
    }

}
