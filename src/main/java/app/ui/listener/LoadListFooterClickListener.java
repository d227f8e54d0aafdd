/*
 * Relays a click on a LoadListAdapter footer to the adapter's listener, with the row position and
 * that row's loans entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.LoadListAdapter;

public class LoadListFooterClickListener implements View.OnClickListener {

    public final LoadListAdapter adapter;
    public final int position;

    public LoadListFooterClickListener(LoadListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Position is fixed at construction; loans is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, adapter.loans.get(position));
    }
}
