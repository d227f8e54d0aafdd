/*
 * Lays out home banner cards, each an image and a title, with the image height worked out from the
 * screen width passed in. The width given to the constructor stays as it is. Each bind takes half
 * of it as the column width and scales the bean's stated image size to it before Glide loads the
 * URL. Clicks go to a HomeTodayItemClickListener made from this adapter and the position, and the
 * callback set with setOnItemClickListener is kept in a public field.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.BannerBean;

import app.ui.listener.HomeTodayItemClickListener;

import java.util.List;

/**
 * The home "today" grid: two cards per row, each a banner image sized from the screen width and its title.
 */
public class HomeTodayAdapter extends RecyclerView.Adapter<HomeTodayAdapter.TodayViewHolder> {
    public Context context;
    /**
     * Pixel width supplied by the caller and not updated by this class, so a rotation keeps the
     * old value unless something sets it again.
     */
    public int screenWidth;
    public List<BannerBean> banners;
    public OnItemClickListener itemClickListener;

    public HomeTodayAdapter(Context context, int screenWidth, List<BannerBean> banners) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.banners = banners;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public class TodayViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView title;

        public TodayViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic_today);
            title = itemView.findViewById(R.id.tv_title_today);
        }
    }

    @NonNull
    @Override
    public TodayViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_today, viewGroup, false);
        return new TodayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TodayViewHolder viewHolder, int i) {
        BannerBean banner = banners.get(i);
        // Half the screen per column; the height follows the image's width/height when both are given.
        int width = screenWidth / 2;
        // Example: screenWidth 1080 gives width 540, and an image of 750 by 360 gives 540*360/750
        // = 194400/750 = 259 after integer division. Multiplying first keeps the fraction from
        // being lost to truncation. A zero or negative width or height falls back to WRAP_CONTENT,
        // which also avoids dividing by zero.
        int height = banner.getWidth() > 0 && banner.getHeight() > 0
                ? width * banner.getHeight() / banner.getWidth() : LinearLayout.LayoutParams.WRAP_CONTENT;
        // New params are set on every bind, so a recycled holder never keeps the previous banner's
        // height; only the height varies, since the width is MATCH_PARENT.
        viewHolder.pic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        Glide.with(context).load(banner.getImgurl()).into(viewHolder.pic);
        viewHolder.title.setText(banner.getTitle());
        viewHolder.itemView.setOnClickListener(new HomeTodayItemClickListener(this, i));
    }

    /**
     * Receives the clicked position together with its banner.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, BannerBean banner);
    }
}
