/*
 * Shows the stored push notes as rows of title, text and formatted time. The holder finds its
 * three text views once. Each bind reads the note at the position, passes its time through
 * TimeUtils.formatIncomeTime and hooks up an InfoItemClickListener made from this adapter and the
 * position. The note list is held by reference, and the click callback set through
 * setItemClickListener lives in a public field.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.greenbean.GreenNoteBean;

import app.util.TimeUtils;

import java.util.List;

/**
 * Rows of the messages screen, one per stored push note.
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {

    public Context context;
    public List<GreenNoteBean> notes;
    public InfoItemClickListener itemClickListener;

    public InfoAdapter(Context context, List<GreenNoteBean> notes) {
        this.context = context;
        this.notes = notes;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list makes this throw.
        return notes.size();
    }

    public void setItemClickListener(InfoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView content;
        public TextView time;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_cont);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    @NonNull
    @Override
    public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info, viewGroup, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder viewHolder, int i) {
        // Each get(i) reads the held list again, so the list must not shrink between getItemCount
        // and this bind or get throws.
        viewHolder.title.setText(notes.get(i).getTitle());
        viewHolder.content.setText(notes.get(i).getText());
        // The time is formatted at bind time, so the text changes only when the row is bound
        // again.
        viewHolder.time.setText(TimeUtils.formatIncomeTime(notes.get(i).getTime()));
        // Fully qualified because the nested interface below shares the simple name
        // InfoItemClickListener; the new object captures position i.
        viewHolder.itemView.setOnClickListener(new app.ui.listener.InfoItemClickListener(this, i));
    }

    /**
     * Gets the clicked position and its note.
     */
    public interface InfoItemClickListener {
        void onItemClick(int position, GreenNoteBean note);
    }
}
