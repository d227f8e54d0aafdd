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
public class HomeProductAdapter extends RecyclerView.Adapter<HomeProductAdapter.ProductViewHolder> {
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

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView times;
        public TextView money;
        public TextView returns;
        public Button promotion;

        public ProductViewHolder(@NonNull View itemView) {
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
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_load, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder viewHolder, int i) {
        HomeProductBean product = homeProducts.get(i);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).applyDefaultRequestOptions(options).load(product.getIcon()).into(viewHolder.icon);
        viewHolder.name.setText(product.getCname());
        viewHolder.times.setText(String.valueOf(product.getInvitetime()));
        viewHolder.money.setText(String.valueOf(product.getPaysum()));
        viewHolder.returns.setText(String.valueOf(product.getPaymax()));
        // The row listener class shares its simple name with the nested interface, hence the full name.
        viewHolder.itemView.setOnClickListener(new app.ui.listener.HomeProductItemClickListener(this, i));
        viewHolder.promotion.setOnClickListener(new HomeProductPromoClickListener(this, i));
    }

    public interface HomeProductItemClickListener {
        void onItemClick(int position, HomeProductBean bean);
    }
}
