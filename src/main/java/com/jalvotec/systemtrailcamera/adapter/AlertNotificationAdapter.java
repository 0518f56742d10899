/*
 * RecyclerView adapter for alert notifications. Each row shows the notification's info text and
 * its time, and a "view more" tap is passed to a listener set from outside along with that row's
 * bean. The time string is read as epoch milliseconds and shown with the pattern MM/dd/yyyy
 * HH:mm:ss in the device locale. The adapter keeps the caller's list by reference, and getData
 * hands back that same list.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlertNotificationAdapter extends RecyclerView.Adapter<AlertNotificationAdapter.ViewHolder> {
    private List<QueryNotiByTypeBean> list;
    private LayoutInflater inflater;
    private Context context;
    private OnViewMoreClickListener onViewMoreClickListener;
    /**
     * This one formatter instance is reused for every row that gets bound.
     */
    private DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());

    public interface OnViewMoreClickListener {
        void onClick(View view, QueryNotiByTypeBean bean);
    }

    public AlertNotificationAdapter(Context context, List<QueryNotiByTypeBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(this.inflater.inflate(R.layout.item_alert_notification, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QueryNotiByTypeBean bean = this.list.get(position);
        holder.tvContent.setText(bean.getInfo());
        // The raw time is set first so it stays on screen when parsing fails. Long.parseLong
        // throws NumberFormatException for non-numeric text and for null, and that exception is
        // caught below.
        holder.tvTime.setText(bean.getTime());
        try {
            String time = sdf.format(new Date(Long.parseLong(bean.getTime())));
            holder.tvTime.setText(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A new click listener is made on each bind and captures that row's bean.
        // onViewMoreClickListener is read at click time, so a listener set after binding still
        // receives the taps.
        holder.tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewMoreClickListener != null) {
                    onViewMoreClickListener.onClick(v, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    public List<QueryNotiByTypeBean> getData() {
        return list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvViewMore, tvTime, tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvViewMore = (TextView) itemView.findViewById(R.id.tvViewMore);
            this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            this.tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        }
    }

    public void setOnViewMoreClickListener(OnViewMoreClickListener onViewMoreClickListener) {
        this.onViewMoreClickListener = onViewMoreClickListener;
    }
}
