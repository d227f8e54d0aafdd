/*
 * Relays a click on a LoadListAdapter row to the adapter's listener, with the row position and
 * that row's loans entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.LoadListAdapter;

public class LoadListItemClickListener implements View.OnClickListener {

    public final LoadListAdapter adapter;
    public final int position;

    public LoadListItemClickListener(LoadListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The entry is looked up when the click happens, not when the listener is built.
     */
    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, adapter.loans.get(position));
    }
}
