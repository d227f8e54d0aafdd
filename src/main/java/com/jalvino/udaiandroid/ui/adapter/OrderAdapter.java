/*
 * Shows OrderBean entries as item_order rows: an icon cropped to a circle by Glide, the entry's
 * name, its time formatted by TimeUtils.formatOrderTime, a user name, a phone and the order id. No
 * click handling is attached. onCreateViewHolder inflates the rows, OrderViewHolder looks up their
 * six views once, and onBindViewHolder fills them per position.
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
import com.jalvino.udaiandroid.bean.OrderBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util.TimeUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    public Context context;
    public List<OrderBean> orders;

    public OrderAdapter(Context context, List<OrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        // Equal to the list size; an empty list yields no rows.
        return orders.size() > 0 ? orders.size() : 0;
    }

    /**
     * Package-private inner holder caching the six row views, so rebinding a recycled row skips
     * the id lookups.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public TextView time;
        public TextView userName;
        public TextView phone;
        public TextView orderId;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            userName = itemView.findViewById(R.id.tv_user_name);
            phone = itemView.findViewById(R.id.tv_phone);
            orderId = itemView.findViewById(R.id.tv_order_id);
        }

    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder viewHolder, int i) {
        // Options here come from circleCropTransform(), not from RoundedCorners(10) as in the other image lists.
        RequestOptions options = RequestOptions.circleCropTransform();
        // circleCropTransform center-crops the image and masks it to a circle; it is set as
        // default options before the icon loads.
        Glide.with(context).applyDefaultRequestOptions(options).load(orders.get(i).getIcon()).into(viewHolder.icon);
        viewHolder.name.setText(orders.get(i).getCname());
        // The stored time goes through Long.valueOf so formatOrderTime receives a long.
        viewHolder.time.setText(TimeUtils.formatOrderTime(Long.valueOf(orders.get(i).getInstime())));
        viewHolder.userName.setText(orders.get(i).getTname());
        viewHolder.phone.setText(orders.get(i).getPhone());
        // String.valueOf keeps the id from going to the setText(int) overload, which looks up a
        // string resource.
        viewHolder.orderId.setText(String.valueOf(orders.get(i).getId()));
    }
}
