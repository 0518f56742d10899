/*
 * Shows server notices in a RecyclerView, one row per entry, with the notice text and its
 * timestamp formatted by DateTimeUtil. onCreateViewHolder inflates a row and MyViewHolder caches
 * its two text views. onBindViewHolder fills them from the list entry at that position. Entries of
 * type 20 have their text replaced by a localized time-range message built from the info string.
 * The list is held by reference, so the caller's later edits show up after a notify call.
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
import com.jalvotec.systemtrailcamera.entity.Notice;
import com.jalvotec.systemtrailcamera.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {
    private List<Notice.ContentBean.ListBean> list;

    public NoticeAdapter(Context context, List<Notice.ContentBean.ListBean> mList) {
        this.context = context;
        this.list = mList;
    }

    /**
     * Used both to inflate rows and to read the two string resources that frame the type-20
     * message.
     */
    private Context context;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_notice_item, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Notice.ContentBean.ListBean item = list.get(position);
        holder.noticeText.setText(item.getInfo());
        // getTimeStamp is passed to Date, so it is read as milliseconds since the epoch.
        holder.noticeTime.setText(DateTimeUtil.getTimeFormatLong(new Date(item.getTimeStamp())));
        // For type 20 the info is read as "from,to" epoch milliseconds. For example, "1000,2000"
        // becomes the tip_1 text, the date for 1000, the tip_2 text and the date for 2000. If
        // there are fewer than two parts or a part is not numeric, the exception is caught and the
        // raw info set above stays.
        if (item.getType() == 20) {
            try {
                String[] timeStamps = item.getInfo().split(",");
                long fromTime = Long.parseLong(timeStamps[0]);
                long toTime = Long.parseLong(timeStamps[1]);
                String start = DateTimeUtil.getTimeFormatLong(new Date(fromTime));
                String stop = DateTimeUtil.getTimeFormatLong(new Date(toTime));
                String info = context.getString(R.string.server_update_tip_1) + " " + start + " " + context.getString(R.string.server_update_tip_2) + " " + stop;
                holder.noticeText.setText(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must be non-null.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView noticeText;
        TextView noticeTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            noticeText = itemView.findViewById(R.id.notice_text);
            noticeTime = itemView.findViewById(R.id.notice_time);
        }
    }
}
