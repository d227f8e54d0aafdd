/*
 * Relays a click on a HomeProductAdapter row to the adapter's itemClickListener, with the row
 * position and that row's homeProducts entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.HomeProductAdapter;

public class HomeProductItemClickListener implements View.OnClickListener {

    public final HomeProductAdapter adapter;
    public final int position;

    public HomeProductItemClickListener(HomeProductAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Position is fixed at construction; homeProducts is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, adapter.homeProducts.get(position));
    }
}
