/*
 * Relays a click on a HomeLoadAdapter row to the adapter's itemClickListener, with the row
 * position and that row's banners entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.HomeLoadAdapter;

public class HomeLoadItemClickListener implements View.OnClickListener {

    public final HomeLoadAdapter adapter;
    public final int position;

    public HomeLoadItemClickListener(HomeLoadAdapter adapter, int position){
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
