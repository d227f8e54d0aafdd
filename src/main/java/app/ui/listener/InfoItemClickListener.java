/*
 * Relays a click on an InfoAdapter row to the adapter's itemClickListener, with the row position
 * and that row's notes entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.InfoAdapter;

public class InfoItemClickListener implements View.OnClickListener {

    public final InfoAdapter adapter;
    public final int position;

    public InfoItemClickListener(InfoAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Position is fixed at construction; notes is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, adapter.notes.get(position));
    }
}
