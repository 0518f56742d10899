/*
 * Keeps one picked position for the whole grid and draws each cell from it: the picked cell is
 * marked selected with the filled rounded background, the others get the outlined one. A click
 * stores the cell's current position, redraws every cell so the old pick loses its mark, then
 * calls the listener, which reads the new pick through getSelectPos().
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CommodityBean;

import java.util.List;

/**
 * The coin packages of the top-up screen: a grid of cells, one of which the user picks. No cell is
 * picked at first (getSelectPos() is -1); picking one tells the listener.
 */
public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {

    public interface OnSelectChangeListener {
        void onChange();
    }

    private final List<CommodityBean> data;
    private final Context context;
    /**
     * -1 means nothing picked, since no bound position can equal it.
     */
    private int selectPos = -1;
    private OnSelectChangeListener onSelectChangeListener;

    public CommodityAdapter(List<CommodityBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public List<CommodityBean> getData() {
        return data;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.onSelectChangeListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommodityBean bean = data.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText(bean.getPrice());
        // Both the selected state and the background are set on every bind because a recycled cell
        // keeps whatever its previous position left on it.
        holder.itemView.setSelected(position == selectPos);
        holder.itemView.setBackgroundResource(position == selectPos ? R.drawable.bg_shape_15dp_round : R.drawable.bg_shape_15dp_stroke);
        holder.itemView.setOnClickListener(v -> {
            // Clicking the picked cell again keeps it picked; nothing here returns the pick to -1.
            selectPos = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (onSelectChangeListener != null) {
                onSelectChangeListener.onChange();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
