/*
 * Shows IncomeBean entries in one of two row layouts chosen by the first entry: income rows with a
 * name, signed amount and time, or withdrawal rows that also carry a colored status.
 * getItemViewType picks 1 or 2, and onCreateViewHolder inflates item_total_revenue or
 * item_total_revenue_withdraw to match. onBindViewHolder recomputes the same type to know which
 * holder it was given and fills it. Amounts go through MoneyFormat.format2 and times through
 * TimeUtils.formatIncomeTime.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.IncomeBean;

import app.util.MoneyFormat;
import app.util.TimeUtils;

import java.util.List;

/**
 * 总收益适配器
 */
public class TotalRevenueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<IncomeBean> revenues;

    public TotalRevenueAdapter(Context context, List<IncomeBean> revenues) {
        this.context = context;
        this.revenues = revenues;
    }

    @Override
    public int getItemCount() {
        // Equal to the list size; an empty list gives no rows.
        return revenues.size() > 0 ? revenues.size() : 0;
    }

    // The first entry decides the layout used for the whole list.
    @Override
    public int getItemViewType(int position) {
        // Reads entry 0 whatever the position, so every row gets the same type; RecyclerView asks
        // only for positions below getItemCount, so an empty list never reaches this line.
        if (revenues.get(0).getTypeTwo() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    class RevenueViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView time;
        public TextView money;

        public RevenueViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            money = itemView.findViewById(R.id.tv_money);
        }

    }

    class WithdrawViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView time;
        public TextView money;
        public TextView state;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            money = itemView.findViewById(R.id.tv_money);
            state = itemView.findViewById(R.id.tv_state);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 1 gets the income layout; any other type, including 2, gets the withdrawal layout
        // with its extra state view.
        if (i == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_total_revenue, viewGroup, false);
            return new RevenueViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_total_revenue_withdraw, viewGroup, false);
            return new WithdrawViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // Recomputed from the position; since every position maps to the type of entry 0, it
        // matches the type the holder was created for, which the casts below depend on.
        int type = getItemViewType(i);

        switch (type) {
            case 1: {
                RevenueViewHolder holder = (RevenueViewHolder) viewHolder;
                holder.name.setText(revenues.get(i).getTips());
                // Positive amounts get a leading plus, so 12.5 shows as "+" followed by
                // format2(12.5); zero and negative amounts are shown as format2 returns them.
                if (revenues.get(i).getMoney() > 0) {
                    holder.money.setText("+" + MoneyFormat.format2(revenues.get(i).getMoney()));
                } else {
                    holder.money.setText(MoneyFormat.format2(revenues.get(i).getMoney()));
                }
                holder.time.setText(TimeUtils.formatIncomeTime(Long.valueOf(revenues.get(i).getInstime())));
                break;
            }
            case 2: {
                WithdrawViewHolder holder = (WithdrawViewHolder) viewHolder;
                // Visibility is set on both branches because holders are recycled; a row bound
                // after one with empty tips would otherwise keep its name hidden.
                if (TextUtils.isEmpty(revenues.get(i).getTips())) {
                    holder.name.setVisibility(View.GONE);
                } else {
                    holder.name.setVisibility(View.VISIBLE);
                    holder.name.setText(revenues.get(i).getTips());
                }
                // Status 0 is pending review, 1 paid out (green), 2 rejected (red), 3 paying out
                // and 4 payout failed (red). Other values leave the state text unchanged.
                // Pending, paying out and other values are shown in orange.
                holder.state.setTextColor(Color.parseColor("#FF793C"));
                // The color is reset before these checks so a recycled holder does not keep green
                // or red from an earlier row.
                if (revenues.get(i).getStatus() == 0) {
                    holder.state.setText("待审核");
                } else if (revenues.get(i).getStatus() == 1) {
                    holder.state.setText("已打款");
                    holder.state.setTextColor(Color.parseColor("#43A843"));
                } else if (revenues.get(i).getStatus() == 2) {
                    holder.state.setText("审核不通过");
                    holder.state.setTextColor(Color.parseColor("#FE4540"));
                } else if (revenues.get(i).getStatus() == 3) {
                    holder.state.setText("打款中");
                } else if (revenues.get(i).getStatus() == 4) {
                    holder.state.setText("打款失败");
                    holder.state.setTextColor(Color.parseColor("#FE4540"));
                }
                if (revenues.get(i).getMoney() > 0) {
                    holder.money.setText(MoneyFormat.format2(revenues.get(i).getMoney()));
                } else {
                    holder.money.setText(MoneyFormat.format2(revenues.get(i).getMoney()));
                }
                // The stored time is converted with Long.valueOf before formatIncomeTime.
                holder.time.setText(TimeUtils.formatIncomeTime(Long.valueOf(revenues.get(i).getInstime())));
                break;
            }
        }
    }
}
