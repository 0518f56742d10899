/*
 * Draws each combo row with its name, price and a check icon that is filled only on the chosen
 * row, and keeps the chosen row itself. A tap flips the choice and posts the new value to the
 * handler. The icons change only when the list is drawn again, for instance after
 * setSelectPosition and notifyDataSetChanged.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.DataPlan;

import java.util.List;

/**
 * The SIM card's data combos (DataPlanActivity): one can be chosen; a tap tells the screen's
 * handler (message 1, arg1 the row, -1 when the chosen row is tapped again and so unchosen).
 */
public class DataPlanAdapter extends BaseAdapter {
    private static final int ITEM_CLICK = 1;
    private final List<DataPlan.ContentBean.SimCombosBean> data;
    private final LayoutInflater inflater;
    private final Handler handler;
    private int selectPosition = -1;

    public DataPlanAdapter(Context context, List<DataPlan.ContentBean.SimCombosBean> data, Handler handler) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    /**
     * Stores the chosen row without redrawing; -1 chooses none.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_data_plan, parent, false);
        DataPlan.ContentBean.SimCombosBean bean = data.get(position);
        ((TextView) view.findViewById(R.id.tvName)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tvPrice)).setText(bean.getPrice());
        ((ImageView) view.findViewById(R.id.ivSelect)).setImageResource(position == selectPosition
                ? R.drawable.btn_common_agree_select : R.drawable.btn_common_agree_normal);
        view.setOnClickListener(v -> {
            // With row 2 chosen, tapping row 2 gives -1 and tapping row 3 gives 3; position is the
            // one this view was last bound to, since the listener is replaced on every getView.
            selectPosition = selectPosition == position ? -1 : position;
            // what is ITEM_CLICK, arg1 the new choice, arg2 unused and left 0.
            Message message = handler.obtainMessage(ITEM_CLICK, selectPosition, 0);
            handler.sendMessage(message);
        });
        return view;
    }
}
