/*
 * Binds each SIM card entry into an item_camera_detail row that shows its ICCID and point name and
 * offers unbind, suspend, move-up and move-down buttons. Unbind and suspend clicks only pass the
 * row's view and bound position to the registered listeners. The up and down buttons never reorder
 * the adapter's own list. They build a swapped copy and give it to the position-change listener,
 * so the adapter's owner must apply the new order and refresh the adapter. Each listener is
 * optional and can be set at any time before a click.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.SimCardBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraDetailAdapter extends RecyclerView.Adapter<CameraDetailAdapter.ViewHolder>  {

    private OnUnBindClickListener onUnBindClickListener;
    private OnSuspendCardClickListener onSuspendCardClickListener;
    /**
     * Kept by reference, not copied: getList returns this same instance and getItemCount reads its
     * current size.
     */
    private List<SimCardBean> list;
    private Context context;
    private LayoutInflater inflater;
    private OnSimCardPositionChangeListener onSimCardPositionChangeListener;

    public CameraDetailAdapter(List<SimCardBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<SimCardBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_camera_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        SimCardBean simCardBean = list.get(position);
        holder.tvSimCardId.setText(simCardBean.getIccid());

        // A null or empty point name hides both labels with INVISIBLE rather than GONE, so the row
        // keeps its layout. Otherwise the point name goes into tvImei. Both branches set
        // visibility because a recycled holder keeps the last row's state.
        if (TextUtils.isEmpty(simCardBean.getPointname())) {
            holder.tvCameraName.setVisibility(View.INVISIBLE);
            holder.tvImei.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCameraName.setVisibility(View.VISIBLE);
            holder.tvImei.setVisibility(View.VISIBLE);
            holder.tvImei.setText(simCardBean.getPointname());
        }

        // Click handlers capture the position at bind time, so they report the row's index as of
        // the last bind; the adapter has to be rebound after the list changes for these indexes to
        // match.
        holder.ivUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUnBindClickListener != null) {
                    onUnBindClickListener.onUnbind(v, position);
                }
            }
        });

        holder.ivSuspendCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSuspendCardClickListener!=null){
                    onSuspendCardClickListener.onSuspendCard(v,position);
                }
            }
        });

        // Both arrows are reset to the enabled look first, because a recycled holder may still
        // carry the disabled state of a former first or last row.
        holder.ivUp.setImageResource(R.drawable.btn_d12_up2);
        holder.ivDown.setImageResource(R.drawable.btn_d12_down2);
        holder.ivUp.setEnabled(true);
        holder.ivDown.setEnabled(true);
        // The first row cannot move up and the last row cannot move down; with a single item both
        // arrows are disabled.
        if (position == 0) {
            holder.ivUp.setImageResource(R.drawable.btn_d12_up1);
            holder.ivUp.setEnabled(false);
        }
        if (position == list.size() - 1) {
            holder.ivDown.setImageResource(R.drawable.btn_d12_down1);
            holder.ivDown.setEnabled(false);
        }

        holder.ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This guard matches the disabled arrow on the last row. For example, with 4
                    // items, position 2 swaps indexes 2 and 3 in a copy, while position 3 does
                    // nothing.
                    if (position+1 < list.size()) {
                        // Swapping a copy leaves list untouched until the listener's owner
                        // supplies the new order.
                        List<SimCardBean> newList=new ArrayList<>(list);
                        Collections.swap(newList, position, position + 1);
                        if (onSimCardPositionChangeListener != null) {
                            onSimCardPositionChangeListener.onChange(newList);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        holder.ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Mirrors the down handler: position 0 is rejected, and position 1 swaps
                    // indexes 1 and 0 in a copy.
                    if (position - 1 >= 0) {
                        List<SimCardBean> newList=new ArrayList<>(list);
                            Collections.swap(newList, position, position - 1);
                        if (onSimCardPositionChangeListener != null) {
                            onSimCardPositionChangeListener.onChange(newList);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cameraName;
        TextView tvSimCardId,tvCameraName,tvImei;
        ImageView ivUnbind,ivUp,ivDown,ivSuspendCard;

        public ViewHolder(View itemView) {
            super(itemView);
            cameraName = itemView.findViewById(R.id.camera_name);
            tvSimCardId=itemView.findViewById(R.id.tvSimCardId);
            tvCameraName=itemView.findViewById(R.id.tvCameraName);
            tvImei=itemView.findViewById(R.id.tvImei);
            ivUnbind=itemView.findViewById(R.id.ivUnbind);
            ivUp=itemView.findViewById(R.id.ivUp);
            ivDown=itemView.findViewById(R.id.ivDown);
            ivSuspendCard=itemView.findViewById(R.id.ivSuspendCard);
        }
    }

    public interface OnUnBindClickListener{
        void onUnbind(View view,int position);
    }

    public interface OnSuspendCardClickListener{
        void onSuspendCard(View view,int position);
    }

    public void setOnUnBindClickListener(OnUnBindClickListener onUnBindClickListener) {
        this.onUnBindClickListener = onUnBindClickListener;
    }

    /**
     * Receives the whole reordered list rather than the two moved indexes.
     */
    public interface OnSimCardPositionChangeListener{
        //List<SimCardBean> simCardBeanList 返回新更换后的list数据
        void onChange(List<SimCardBean> simCardBeanList);
    }

    public void setOnSimCardPositionChangeListener(OnSimCardPositionChangeListener onSimCardPositionChangeListener) {
        this.onSimCardPositionChangeListener = onSimCardPositionChangeListener;
    }

    public void setOnSuspendCardClickListener(OnSuspendCardClickListener onSuspendCardClickListener) {
        this.onSuspendCardClickListener = onSuspendCardClickListener;
    }
}
