/*
 * Shows ScanBean entries as item_scan rows laid out like the loan list: an icon with rounded
 * corners, a name, three numeric fields and a promotion button. onCreateViewHolder inflates a row
 * and ScanListViewHolder looks up its six views once. onBindViewHolder fills them and attaches
 * separate click objects to the row and to the button, each given this adapter and the bound
 * position.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.ScanBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.ui.listener.ScanListItemClickListener;
import app.ui.listener.ScanListFooterClickListener;

import java.util.List;

public class ScanListAdapter extends RecyclerView.Adapter<ScanListAdapter.ScanListViewHolder> {
    public Context context;
    public List<ScanBean> scans;
    /**
     * Null until setOnScanClickListener runs; public so code holding this adapter can read it.
     */
    public OnScanClickListener listener;

    public ScanListAdapter(Context context, List<ScanBean> scans) {
        this.context = context;
        this.scans = scans;
    }

    @Override
    public int getItemCount() {
        return scans.size();
    }

    public void setOnScanClickListener(OnScanClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the static holder in the loan list, this one is an inner class and keeps a reference
     * to its adapter.
     */
    public class ScanListViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public TextView times;
        public TextView money;
        public TextView returns;
        public Button promotion;

        public ScanListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            times = itemView.findViewById(R.id.tv_times);
            money = itemView.findViewById(R.id.tv_money);
            returns = itemView.findViewById(R.id.tv_return);
            promotion = itemView.findViewById(R.id.btn_promotion);
        }
    }

    @NonNull
    @Override
    public ScanListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan, viewGroup, false);
        return new ScanListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScanListViewHolder viewHolder, int i) {

        // Each bind builds options that round the icon's corners with a 10-pixel radius.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).applyDefaultRequestOptions(options).load(scans.get(i).getIcon()).into(viewHolder.icon);
        viewHolder.name.setText(scans.get(i).getCname());
        // String.valueOf turns the number into text rather than handing an int to setText, which
        // would take it as a resource id.
        viewHolder.times.setText(String.valueOf(scans.get(i).getInvitetime()));
        viewHolder.money.setText(String.valueOf(scans.get(i).getPaysum()));
        viewHolder.returns.setText(String.valueOf(scans.get(i).getPaymax()));
        viewHolder.itemView.setOnClickListener(new ScanListItemClickListener(this, i));
        // The button gets its own click object, distinct from the row's, so a press on it is
        // handled separately.
        viewHolder.promotion.setOnClickListener(new ScanListFooterClickListener(this, i));
    }

    public interface OnScanClickListener {
        void onItemClick(int position, ScanBean scan);
    }
}
