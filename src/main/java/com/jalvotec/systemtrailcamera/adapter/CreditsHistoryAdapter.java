/*
 * Binds each credits record to an item_credits_history row. The list passed in is kept and handed
 * out by getData, so the screen changes it in place and then notifies the adapter. The credits
 * line joins the amount with a unit word that StringUtils chooses from that same amount.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CreditsHistoryBean;
import com.jalvotec.systemtrailcamera.util.StringUtils;

import java.util.List;

/**
 * Rows of the credits history: the credits, the coins and the time of each conversion.
 */
public class CreditsHistoryAdapter extends RecyclerView.Adapter<CreditsHistoryAdapter.ViewHolder> {
    private final List<CreditsHistoryBean> list;
    private final LayoutInflater inflater;

    public CreditsHistoryAdapter(Context context, List<CreditsHistoryBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /** The rows shown; the screen replaces their contents and refreshes. */
    public List<CreditsHistoryBean> getData() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_credits_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CreditsHistoryBean bean = list.get(position);
        // The same amount feeds the text and getCreditsUnitString, e.g. an amount of 5 shows as 5,
        // a space, then the word returned for 5; the value is used as it comes, unformatted.
        holder.tvCredits.setText(bean.getIntegral() + " " + StringUtils.getCreditsUnitString(bean.getIntegral()));
        holder.tvCoins.setText(bean.getMoney());
        holder.tvTime.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list is not covered here, so the screen has to pass a list, even an empty one.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCredits;
        final TextView tvCoins;
        final TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvCredits = view.findViewById(R.id.tvCredits);
            tvCoins = view.findViewById(R.id.tvCoins);
            tvTime = view.findViewById(R.id.tvTime);
        }
    }
}
