/*
 * Shows PosterBean entries as item_poster rows of image, title and text. onCreateViewHolder
 * inflates a row and PosterViewHolder finds its three views once. onBindViewHolder writes the
 * text, loads the image through Glide with rounded corners and attaches a click object given this
 * adapter and the position. setClickListener stores a callback in a public field.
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
import com.jalvino.udaiandroid.bean.PosterBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.ui.listener.PosterItemClickListener;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {

    public Context context;
    public List<PosterBean> posters;
    /**
     * Null until setClickListener is called.
     */
    public OnPosterClickListener listener;

    public PosterAdapter(Context context, List<PosterBean> posters) {
        this.context = context;
        this.posters = posters;
    }

    @Override
    public int getItemCount() {
        // Equal to the list size; an empty list shows nothing.
        return posters.size() > 0 ? posters.size() : 0;
    }

    public void setClickListener(OnPosterClickListener listener) {
        this.listener = listener;
    }

    public class PosterViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView content;

        public PosterViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_pic_poster);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_cont);
        }

    }

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poster, viewGroup, false);
        return new PosterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterViewHolder viewHolder, int i) {
        viewHolder.content.setText(posters.get(i).getCont());
        viewHolder.title.setText(posters.get(i).getTitle());
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The image value goes through Integer.valueOf, so Glide receives an Integer, which it
        // loads as an Android resource id rather than a URL; 10 is the corner radius in pixels.
        Glide.with(context).applyDefaultRequestOptions(options).load(Integer.valueOf(posters.get(i).getImg())).into(viewHolder.icon);
        // Replaced on each bind so the row reports its current position.
        viewHolder.itemView.setOnClickListener(new PosterItemClickListener(this, i));
    }

    public interface OnPosterClickListener {
        void onItemClick(int position, PosterBean poster);
    }
}
