/*
 * Relays a click on a MineMenuAdapter row to the adapter's listener, with the row position and
 * that row's banners entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.MineMenuAdapter;

public class MineMenuItemClickListener implements View.OnClickListener {

    public final MineMenuAdapter adapter;
    public final int position;

    public MineMenuItemClickListener(MineMenuAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Position is fixed at construction; banners is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, adapter.banners.get(position));
    }
}
