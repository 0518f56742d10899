/*
 * Lists region names in a RecyclerView, one TextView row per RegionBean.ContentBean, and reports
 * taps through OnItemClickListener with the row position. onCreateViewHolder inflates item_region,
 * and ViewHolder caches its text view. onBindViewHolder sets the area name and installs a click
 * handler that calls the stored listener directly. A listener therefore has to be set with
 * setOnItemClickListener before rows can be tapped.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.RegionBean;

import java.util.ArrayList;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.ViewHolder> {


    private OnItemClickListener mClickListener;
    private ArrayList<RegionBean.ContentBean> mContentBeans;

    public RegionAdapter(ArrayList<RegionBean.ContentBean> contentBeans) {
        this.mContentBeans = contentBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvRegion.setText(mContentBeans.get(position).getAreaName());
        // The lambda captures the position from this bind. A row moved without being rebound would
        // report its old position.
        holder.itemView.setOnClickListener(v -> {
            mClickListener.onItemClick(v, position);
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list passed to the constructor must be non-null.
        return mContentBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvRegion;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRegion = itemView.findViewById(R.id.tv_region);
        }
    }


    /**
     * Callback for row taps, receiving the tapped row view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }
}
