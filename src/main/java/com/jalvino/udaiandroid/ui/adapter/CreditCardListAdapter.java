/*
 * Shows a list of credit-card beans in RecyclerView rows that reuse the loan list's row layout and
 * view holder. onCreateViewHolder inflates item_load and wraps it in LoadListAdapter's holder.
 * onBindViewHolder fills the icon, the name and three numbers from the bean at the position, then
 * attaches two listener objects built from this adapter and that position. The callback a caller
 * sets through setItemClickListener sits in a public field, and the list passed to the constructor
 * is held by reference, so it is read again at every bind.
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
import com.jalvino.udaiandroid.bean.CreditCardBean;

import app.ui.listener.CreditCardAdapterClickListener;

import java.util.List;

/**
 * Binds each CreditCardBean to one row of the same layout as the loan list; the row and its
 * promotion button both report the card.
 */
public class CreditCardListAdapter extends RecyclerView.Adapter<LoadListAdapter.LoadListViewHolder> {
    public Context context;
    public List<CreditCardBean> creditCards;
    public CreditCardItemClickListener itemClickListener;

    public CreditCardListAdapter(Context context, List<CreditCardBean> creditCards) {
        this.context = context;
        this.creditCards = creditCards;
    }

    @Override
    public int getItemCount() {
        // Reads the held list directly, so a null list throws here; changes to that list show only
        // once the adapter is notified.
        return creditCards.size();
    }

    public void setItemClickListener(CreditCardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public LoadListAdapter.LoadListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_load, viewGroup, false);
        return new LoadListAdapter.LoadListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadListAdapter.LoadListViewHolder viewHolder, int i) {
        // Every bind builds fresh options that round the icon's corners with a radius of 10,
        // applied through Glide's request options.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).applyDefaultRequestOptions(options).load(creditCards.get(i).getIcon()).into(viewHolder.icon);
        viewHolder.name.setText(creditCards.get(i).getCname());
        // The numbers are turned into text with String.valueOf, because an int passed straight to
        // setText would be taken as a string resource id.
        viewHolder.times.setText(String.valueOf(creditCards.get(i).getInvitetime()));
        viewHolder.money.setText(String.valueOf(creditCards.get(i).getPaysum()));
        viewHolder.returns.setText(String.valueOf(creditCards.get(i).getPaymax()));
        // Listeners are rebuilt on each bind with position i captured then, so a row moved without
        // a rebind reports its old index; the full name is needed because the nested interface
        // below has the same simple name.
        viewHolder.itemView.setOnClickListener(new app.ui.listener.CreditCardItemClickListener(this, i));
        viewHolder.promotion.setOnClickListener(new CreditCardAdapterClickListener(this, i));
    }

    /**
     * Implemented by the screen showing the list; it gets the clicked position together with its
     * card.
     */
    public interface CreditCardItemClickListener {
        void onItemClick(int position, CreditCardBean card);
    }
}
