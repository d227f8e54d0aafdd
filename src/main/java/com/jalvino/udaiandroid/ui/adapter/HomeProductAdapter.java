/*
 * Lists home products in the same row layout and holder as the loan list. A bind fetches the bean
 * at the position once, loads its icon with rounded corners through Glide and writes its name and
 * three numeric fields as text. It then fits the row and its promote button with two listener
 * objects, each given this adapter and the position. The callback registered through
 * setOnItemClickListener sits in a public field next to the held product list.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.HomeProductBean;

import app.ui.listener.HomeProductPromoClickListener;

import java.util.List;

/**
 * The home product rows (credit cards or loans) in the loan list's row layout: icon, name and figures, plus a
 * promote button; both the row and the button report the row's product.
 */
public class HomeProductAdapter extends RecyclerView.Adapter<LoadListAdapter.LoadListViewHolder> {
    public Context context;
    public List<HomeProductBean> homeProducts;
    public HomeProductItemClickListener itemClickListener;

    public HomeProductAdapter(Context context, List<HomeProductBean> homeProducts) {
        this.context = context;
        this.homeProducts = homeProducts;
    }

    public void setOnItemClickListener(HomeProductItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return homeProducts.size();
    }

    @NonNull
    @Override
    public LoadListAdapter.LoadListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the row
        // still gets layout params from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_load, viewGroup, false);
        return new LoadListAdapter.LoadListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadListAdapter.LoadListViewHolder viewHolder, int i) {
        // The bean is fetched once and reused for every field, so a single list lookup serves the
        // whole bind.
        HomeProductBean product = homeProducts.get(i);
        // Radius 10 for the icon's rounded corners; new options are built on every bind.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).applyDefaultRequestOptions(options).load(product.getIcon()).into(viewHolder.icon);
        viewHolder.name.setText(product.getCname());
        // String.valueOf keeps a numeric field from being read by setText as a string resource id.
        viewHolder.times.setText(String.valueOf(product.getInvitetime()));
        viewHolder.money.setText(String.valueOf(product.getPaysum()));
        viewHolder.returns.setText(String.valueOf(product.getPaymax()));
        // The row listener class shares its simple name with the nested interface, hence the full name.
        viewHolder.itemView.setOnClickListener(new app.ui.listener.HomeProductItemClickListener(this, i));
        // The promote button gets its own listener type, also built from the adapter and the same
        // position, so the row and the button can react differently.
        viewHolder.promotion.setOnClickListener(new HomeProductPromoClickListener(this, i));
    }

    /**
     * Implemented by the screen showing these rows; it receives the clicked position and its
     * product.
     */
    public interface HomeProductItemClickListener {
        void onItemClick(int position, HomeProductBean bean);
    }
}
