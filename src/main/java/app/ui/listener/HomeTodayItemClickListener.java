/*
 * Relays a click on a HomeTodayAdapter row to the adapter's itemClickListener, with the row
 * position and that row's banners entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.HomeTodayAdapter;

public class HomeTodayItemClickListener implements View.OnClickListener {

    public final HomeTodayAdapter adapter;
    public final int position;

    public HomeTodayItemClickListener(HomeTodayAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Position is fixed at construction; banners is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, adapter.banners.get(position));
    }
}
