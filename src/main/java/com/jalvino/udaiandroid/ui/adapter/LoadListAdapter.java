/*
 * Shows LoanBean entries as item_load rows in a RecyclerView. onCreateViewHolder inflates a row,
 * and LoadListViewHolder looks up its views once. onBindViewHolder then fills them for one
 * position: it loads the icon through Glide, writes the name and three numeric fields as text, and
 * attaches click objects to the whole row and to its promotion button, each given this adapter and
 * the position.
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
import com.jalvino.udaiandroid.bean.LoanBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.ui.listener.LoadListFooterClickListener;
import app.ui.listener.LoadListItemClickListener;

import java.util.List;

public class LoadListAdapter extends RecyclerView.Adapter<LoadListAdapter.LoadListViewHolder> {
    public Context context;
    public List<LoanBean> loans;
    /**
     * Stays null until setOnItemClickListener runs; it is public, so code holding this adapter,
     * such as the click objects made in onBindViewHolder, can read it.
     */
    public OnItemClickListener listener;

    public LoadListAdapter(Context context, List<LoanBean> loans) {
        this.context = context;
        this.loans = loans;
    }

    @Override
    public int getItemCount() {
        return loans.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class LoadListViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public TextView times;
        public TextView money;
        public TextView returns;
        public Button promotion;

        public LoadListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon_product);
            name = itemView.findViewById(R.id.tv_name_product);
            times = itemView.findViewById(R.id.tv_times_product);
            money = itemView.findViewById(R.id.tv_money_product);
            returns = itemView.findViewById(R.id.tv_return_product);
            promotion = itemView.findViewById(R.id.btn_promotion_product);
        }
    }

    @NonNull
    @Override
    public LoadListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_load, viewGroup, false);
        return new LoadListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadListViewHolder viewHolder, int i) {
        // RoundedCorners(10) rounds the loaded bitmap with a 10-pixel radius, applied as the
        // default options of the request manager for this context.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).applyDefaultRequestOptions(options).load(loans.get(i).getIcon()).into(viewHolder.icon);
        viewHolder.name.setText(loans.get(i).getCname());
        // String.valueOf turns the number into text; an int passed straight to setText would be
        // read as a string resource id.
        viewHolder.times.setText(String.valueOf(loans.get(i).getInvitetime()));
        viewHolder.money.setText(String.valueOf(loans.get(i).getPaysum()));
        viewHolder.returns.setText(String.valueOf(loans.get(i).getPaymax()));
        // New click objects replace the old ones on every bind, so a recycled row always reports
        // the position it was last bound to.
        viewHolder.itemView.setOnClickListener(new LoadListItemClickListener(this, i));
        viewHolder.promotion.setOnClickListener(new LoadListFooterClickListener(this, i));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LoanBean loan);
    }
}
