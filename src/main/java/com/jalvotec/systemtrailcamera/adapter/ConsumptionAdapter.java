/*
 * Fills a ListView with consumption records, one row per ConsumptionDetailBean, showing credits, a
 * formatted time and a traffic value. Rows are inflated once and then reused through convertView.
 * Its tag carries a ViewHolder of cached TextViews, so later binds skip the id lookups.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.ConsumptionDetailBean;

import java.text.SimpleDateFormat;
import java.util.List;

import timber.log.Timber;

public class ConsumptionAdapter extends BaseAdapter{

    private List<ConsumptionDetailBean> mData;
    private LayoutInflater inflater;
    private Context context;
     /**
      * Formats as two-digit month, day and four-digit year, using the device's default time zone.
      */
     SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");

    public ConsumptionAdapter(Context context, List<ConsumptionDetailBean> data) {
        this.mData = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row. The new holder is stored as the tag
        // so later recycles fetch it with getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_consumption_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 绑定数据
        ConsumptionDetailBean consumptionDetailBean = mData.get(position);

        holder.tvUserCredits.setText(consumptionDetailBean.getIntegral());
        try {
            // ctime is read as epoch milliseconds in a decimal string. A non-numeric or null value
            // makes parseLong throw, and control goes to the catch.
            String format = formatter.format(Long.parseLong(consumptionDetailBean.getCtime()));
            holder.tvTime.setText(format);
        } catch (Exception e) {
            Timber.d("格式化时间出错，源字符串为:" + consumptionDetailBean.getCtime());
            // On a parse failure the raw ctime text is shown, so the row still shows a time value.
            holder.tvTime.setText(consumptionDetailBean.getCtime());
        }
        holder.tvUserData.setText(consumptionDetailBean.getOssTraffic());

        return convertView;
    }

    public static class ViewHolder{
        TextView tvUserData,tvUserCredits,tvTime;

        public ViewHolder(View view) {
            tvUserData = (TextView)view.findViewById(R.id.tvUserData);
            tvUserCredits = (TextView)view.findViewById(R.id.tvUserCredits);
            tvTime = (TextView)view.findViewById(R.id.tvTime);
        }
    }
}
