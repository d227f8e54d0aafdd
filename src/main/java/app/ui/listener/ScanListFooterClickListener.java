/*
 * Relays a click on a ScanListAdapter footer to the adapter's listener, with the row position and
 * that row's scans entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.ScanListAdapter;

public class ScanListFooterClickListener implements View.OnClickListener {

    public final ScanListAdapter adapter;
    public final int position;

    public ScanListFooterClickListener(ScanListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Position is fixed at construction; scans is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, adapter.scans.get(position));
    }
}
