/*
 * Relays a click on a HomeProductAdapter view to the adapter's itemClickListener, with the row
 * position and that row's homeProducts entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.HomeProductAdapter;

public class HomeProductPromoClickListener implements View.OnClickListener {

    public final HomeProductAdapter adapter;
    public final int position;

    public HomeProductPromoClickListener(HomeProductAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The entry is looked up when the click happens, not when the listener is built.
     */
    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, adapter.homeProducts.get(position));
    }
}
