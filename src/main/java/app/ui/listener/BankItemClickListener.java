/*
 * Relays a click on a BankAdapter row to the adapter's itemClickListener, with the row position
 * and that row's bankCards entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.BankAdapter;

public class BankItemClickListener implements View.OnClickListener {

    public final BankAdapter adapter;
    public final int position;

    public BankItemClickListener(BankAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }


    /**
     * Position is fixed at construction; bankCards is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position, adapter.bankCards.get(position));
    }
}
