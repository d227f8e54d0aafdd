/*
 * Relays a click on a PosterAdapter item to the adapter's listener, with the item position and
 * that item's posters entry.
 */
package app.ui.listener;

import android.view.View;

import com.jalvino.udaiandroid.ui.adapter.PosterAdapter;

public class PosterItemClickListener implements View.OnClickListener {

    public final PosterAdapter adapter;
    public final int position;

    public PosterItemClickListener(PosterAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Position is fixed at construction; posters is read on each click.
     */
    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, adapter.posters.get(position));
    }
}
