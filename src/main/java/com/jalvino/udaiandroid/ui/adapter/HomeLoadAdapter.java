/*
 * Fills a grid of home-screen loan entries from a list of banner beans, one cell per bean showing
 * its image and title. Each bind loads the image URL with Glide, sets the title and attaches a
 * HomeLoadItemClickListener built from this adapter and the position. The callback set through
 * setOnItemClickListener waits in a public field, and the bean list is held by reference and read
 * at every bind.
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

import com.bumptech.glide.Glide;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.BannerBean;

import app.ui.listener.HomeLoadItemClickListener;

import java.util.List;

/**
 * The home loan entry grid: an icon and a title per entry.
 */
public class HomeLoadAdapter extends RecyclerView.Adapter<HomeLoadAdapter.LoadViewHolder> {
    public Context context;
    public List<BannerBean> banners;
    public OnItemClickListener itemClickListener;

    public HomeLoadAdapter(Context context, List<BannerBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives an empty grid; a null list throws here.
        return banners.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it looks up its
     * two views once so binds need no findViewById.
     */
    public class LoadViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView name;

        public LoadViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic_load);
            name = itemView.findViewById(R.id.tv_name_load);
        }
    }

    @NonNull
    @Override
    public LoadViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_load, viewGroup, false);
        return new LoadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadViewHolder viewHolder, int i) {
        // The URL is handed to Glide as it is, with no placeholder or transformation set.
        Glide.with(context).load(banners.get(i).getImgurl()).into(viewHolder.pic);
        viewHolder.name.setText(banners.get(i).getTitle());
        // A new listener is made on every bind with this position captured, so it stays correct
        // only while rows are rebound after the list changes.
        viewHolder.itemView.setOnClickListener(new HomeLoadItemClickListener(this, i));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BannerBean banner);
    }
}
