/*
 * Shows a single-choice list in a RecyclerView and marks the chosen row with a visible icon. The
 * selected index is the only state that changes. Tapping a row or calling setSelectPosition
 * updates it and redraws every row, and getSelectPosition lets the caller read the choice back.
 */
package com.jalvotec.systemtrailcamera.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvotec.systemtrailcamera.R;

public class CGSettingListAdapter extends
        RecyclerView.Adapter<CGSettingListAdapter.ViewHolder> {

    /**
     * Each entry goes to TextView.setText(int), so it must be a string resource id, not a number
     * to display.
     */
    private int[] mSettingList;
    /**
     * Index of the marked row; a value outside 0 to length-1 leaves no row marked.
     */
    private int mSelectPosition;

    public CGSettingListAdapter(int[] list,int pos){
        mSettingList = list;
        mSelectPosition = pos;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv.setText(mSettingList[position]);
        // Set on every bind because holders are reused. GONE makes an unselected row collapse the
        // icon's space.
        holder.iv.setVisibility(mSelectPosition == position ? View.VISIBLE : View.GONE);
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected returns early and skips a full redraw.
                if(mSelectPosition == position){
                    return;
                }
                setSelectPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSettingList.length;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        // Rebinds all rows so the old row hides its icon and the new one shows it; moving from 2
        // to 4 updates both.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
