/*
 * Relays a click on a CreditCardListAdapter row to the adapter's itemClickListener, with the row
 * position and that row's creditCards entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.CreditCardListAdapter;

public class CreditCardItemClickListener implements View.OnClickListener {

    public final CreditCardListAdapter adapter;
    public final int position;

    public CreditCardItemClickListener(CreditCardListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The entry is looked up when the click happens, not when the listener is built.
     */
    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, adapter.creditCards.get(position));
    }
}
