/*
 * Relays a click on a ScanListAdapter row to the adapter's listener, with the row position and
 * that row's scans entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.ScanListAdapter;

public class ScanListItemClickListener implements View.OnClickListener {

    public final ScanListAdapter adapter;
    public final int position;

    public ScanListItemClickListener(ScanListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The entry is looked up when the click happens, not when the listener is built.
     */
    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, adapter.scans.get(position));
    }
}
