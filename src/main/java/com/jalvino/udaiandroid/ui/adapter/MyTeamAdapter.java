/*
 * Shows MyTeamBean entries as item_my_team rows of name, user id and money, with no click
 * handling. onCreateViewHolder inflates a row and MyTeamViewHolder finds its three text views
 * once; onBindViewHolder fills them from the entry at the bound position.
 */
package com.jalvino.udaiandroid.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.MyTeamBean;

import app.util.MoneyFormat;

import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.MyTeamViewHolder> {


    public Context context;
    public List<MyTeamBean> teamMembers;

    public MyTeamAdapter(Context context, List<MyTeamBean> teamMembers) {
        this.context = context;
        this.teamMembers = teamMembers;
    }

    @Override
    public int getItemCount() {
        // Equal to the list size; an empty list gives no rows.
        return teamMembers.size() > 0 ? teamMembers.size() : 0;
    }

    public class MyTeamViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView userId;
        public TextView money;

        public MyTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            userId = itemView.findViewById(R.id.tv_id);
            money = itemView.findViewById(R.id.tv_money);
        }

    }

    @NonNull
    @Override
    public MyTeamViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_team, viewGroup, false);
        return new MyTeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTeamViewHolder viewHolder, int i) {
        viewHolder.name.setText(teamMembers.get(i).getName());
        // String.valueOf renders the id as text instead of passing an int to setText, which would
        // treat it as a resource id.
        viewHolder.userId.setText(String.valueOf(teamMembers.get(i).getUserid()));
        // The amount is turned into display text by MoneyFormat.format2, the same formatter the
        // revenue list uses.
        viewHolder.money.setText(MoneyFormat.format2(teamMembers.get(i).getMoney()));
    }
}
