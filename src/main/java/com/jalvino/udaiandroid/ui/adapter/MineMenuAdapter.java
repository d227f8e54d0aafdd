/*
 * Shows BannerBean entries as item_mine_menu rows in a RecyclerView, each with an image that Glide
 * loads from getImgurl() and the entry's title. onCreateViewHolder inflates the rows, and
 * MenuViewHolder looks up their two views once. onBindViewHolder fills each row and gives it a
 * click object carrying this adapter and the position.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.BannerBean;

import com.bumptech.glide.Glide;
import app.ui.listener.MineMenuItemClickListener;

import java.util.List;

public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.MenuViewHolder> {
    /**
     * Null until setClickListener runs; public so code holding this adapter, such as the click
     * object made per row, can reach it.
     */
    public OnMenuClickListener listener;
    public Context context;
    public List<BannerBean> banners;

    public MineMenuAdapter(Context context, List<BannerBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        // Evaluates to the list size, so an empty list gives zero rows.
        return banners.size() > 0 ? banners.size() : 0;
    }

    public void setClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_pic);
            name = itemView.findViewById(R.id.tv_name);
        }

    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_menu, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder viewHolder, int i) {
        // Loaded without transform options, unlike the rounded icons of the loan and scan lists.
        Glide.with(context).load(banners.get(i).getImgurl()).into(viewHolder.icon);
        viewHolder.name.setText(banners.get(i).getTitle());
        // Replaced on each bind so a recycled row reports its current position.
        viewHolder.itemView.setOnClickListener(new MineMenuItemClickListener(this, i));
    }

    public interface OnMenuClickListener {
        void onItemClick(int position, BannerBean banner);
    }
}
