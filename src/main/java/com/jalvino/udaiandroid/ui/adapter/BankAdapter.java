/*
 * RecyclerView adapter over a list of BankCardBean owned by the caller. Each bind writes the label
 * and the tick visibility, and attaches a BankItemClickListener for that position. The list is
 * held by reference, not copied, so after changing it or its check flags the caller must call the
 * adapter's notify methods.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.BankCardBean;

import app.ui.listener.BankItemClickListener;

import java.util.List;

/**
 * Bank card rows of the withdraw popup: bank name with the last four digits, and a tick on the
 * checked card.
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

    public Context context;
    public List<BankCardBean> bankCards;
    public OnItemClickListener itemClickListener;

    public BankAdapter(Context context, List<BankCardBean> bankCards) {
        this.context = context;
        this.bankCards = bankCards;
    }

    @Override
    public int getItemCount() {
        // bankCards must not be null; an empty list shows no rows.
        return bankCards.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView check;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_bank_name);
            check = itemView.findViewById(R.id.iv_check);
        }
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent and attachToRoot false, so the row keeps the layout params from
        // item_bank while the RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank, viewGroup, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder viewHolder, int i) {
        BankCardBean card = bankCards.get(i);
        String accountNo = card.getAccountNo();
        // Example: an account number ending in 1234 shows as the bank name followed by (1234). The
        // account number must be non-null and at least four characters long, or substring throws.
        viewHolder.name.setText(card.getBank() + "(" + accountNo.substring(accountNo.length() - 4) + ")");
        // INVISIBLE rather than GONE keeps the tick's space, so labels line up whether a row is
        // checked or not.
        viewHolder.check.setVisibility(card.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // A new listener is made on every bind, carrying this adapter and the row position i.
        viewHolder.itemView.setOnClickListener(new BankItemClickListener(this, i));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BankCardBean bean);
    }
}
