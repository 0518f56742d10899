/*
 * Shows the same SIM card rows as the reorderable detail list and reuses item_camera_detail, but
 * the rows cannot be reordered: the up and down arrows are hidden on every bind. Unbind and
 * suspend clicks pass the view and bound position to optional listeners. The suspend button is
 * hidden for cards whose status is 7.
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

import java.util.List;

public class CameraDetailAdapter2 extends RecyclerView.Adapter<CameraDetailAdapter2.ViewHolder> {
    /**
     * Held by reference: getList returns it and getItemCount reads its live size.
     */
    private List<SimCardBean> list;
    private Context context;
    private LayoutInflater inflater;
    private OnUnBindClickListener onUnBindClickListener;
    private OnSuspendCardClickListener onSuspendCardClickListener;

    public CameraDetailAdapter2(List<SimCardBean> list, Context context) {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SimCardBean simCardBean = list.get(position);
        holder.tvSimCardId.setText(simCardBean.getIccid());
        // A null or empty point name hides both labels with INVISIBLE, which keeps the row height;
        // otherwise tvImei carries the point name. Both branches run so that a recycled row does
        // not keep the previous card's visibility.
        if (TextUtils.isEmpty(simCardBean.getPointname())) {
            holder.tvCameraName.setVisibility(View.INVISIBLE);
            holder.tvImei.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCameraName.setVisibility(View.VISIBLE);
            holder.tvImei.setVisibility(View.VISIBLE);
            holder.tvImei.setText(simCardBean.getPointname());
        }

        // The shared layout includes reorder arrows, but this adapter has no reorder callback, so
        // they stay hidden.
        holder.ivDown.setVisibility(View.INVISIBLE);
        holder.ivUp.setVisibility(View.INVISIBLE);

        // The position is captured at bind time, so the reported index is the one from the last
        // bind.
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


        // Visibility is set in both branches because holders are recycled; otherwise a row that
        // once showed a status 7 card would keep the button hidden.
        if (simCardBean.getSimStatus()==7){
            holder.ivSuspendCard.setVisibility(View.INVISIBLE);
        }else {
            holder.ivSuspendCard.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnUnBindClickListener(OnUnBindClickListener onUnBindClickListener) {
        this.onUnBindClickListener = onUnBindClickListener;
    }

    public void setOnSuspendCardClickListener(OnSuspendCardClickListener onSuspendCardClickListener) {
        this.onSuspendCardClickListener = onSuspendCardClickListener;
    }

    /**
     * Does the same view lookups as the reorderable detail adapter, since both inflate the same
     * layout.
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

}
