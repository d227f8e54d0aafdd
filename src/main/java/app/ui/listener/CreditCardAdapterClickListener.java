/*
 * Relays a click on a CreditCardListAdapter row to the adapter's itemClickListener, with the row
 * position and that row's creditCards entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.CreditCardListAdapter;

public class CreditCardAdapterClickListener implements View.OnClickListener {

    public final CreditCardListAdapter adapter;
    public final int position;

    public CreditCardAdapterClickListener(CreditCardListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Position is fixed at construction; creditCards is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, adapter.creditCards.get(position));
    }
}
