/*
 * ListView adapter for SIM bills, using a view-holder kept in each row's tag. Each row shows the
 * bill time and the amount to two decimals, prefixed "-", except type 4, which is prefixed "+". It
 * also shows a label picked by bill type, followed by the point name, or by the user name set
 * through setUserName when there is no point name. A separator line is hidden when the middle
 * dash-separated field of this row's time differs from the one in the previous row.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.Bill;
import com.jalvotec.systemtrailcamera.util.DoubleFormatUtil;
import com.jalvotec.systemtrailcamera.util.RToString;

import java.util.List;

public class BillListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty, so rows without a point name show "()" until setUserName is called; only rows
     * drawn after that call use the new name.
     */
    private String userName = "";
    private List<Bill.ContentBean.SimBillsBean> list;

    public BillListAdapter(Context context, List<Bill.ContentBean.SimBillsBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Unlike the RecyclerView adapters, this calls size() with no null check, so the list
        // passed in must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HoldView holdView;
        // A new view gets its holder stored as the tag, and a reused view gets its holder back
        // from the tag, so findViewById runs once per created row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_bill_list_item, parent, false);
            holdView = new HoldView();
            holdView.cameraName = (TextView) convertView.findViewById(R.id.camera_name);
            holdView.billType = (TextView) convertView.findViewById(R.id.bill_type);
            holdView.billTime = (TextView) convertView.findViewById(R.id.bill_time);
            holdView.money = (TextView) convertView.findViewById(R.id.bill_money);
            holdView.line1 = (TextView) convertView.findViewById(R.id.line1);
            holdView.line2 = (TextView) convertView.findViewById(R.id.line2);
            convertView.setTag(holdView);
        } else {
            holdView = (HoldView) convertView.getTag();
        }

        // A null bill time is shown as empty text.
        if (list.size() > position && list.get(position).getBillTime() != null) {
            holdView.billTime.setText(list.get(position).getBillTime());
        } else {
            holdView.billTime.setText("");
        }
        // Reset to visible on every bind, because a reused row may still have it hidden from an
        // earlier position.
        holdView.line1.setVisibility(View.VISIBLE);
        if (position > 0) {
            String time1 = list.get(position).getBillTime();
            String time2 = list.get(position - 1).getBillTime();
            if (time1 != null && time2 != null) {
                // Both times must split into exactly 3 parts on "-", or the line stays visible.
                // For example, "x-03-10" after "x-04-28" gives middle fields 03 and 04, which
                // differ, so line1 is hidden. Text after the day, such as " 10:00", stays in the
                // third part and does not change the count.
                String[] time1a = time1.split("-");
                String[] time2b = time2.split("-");
                if (time1a.length == 3 && time2b.length == 3) {
                    if (!time1a[1].equals(time2b[1])) {
                        holdView.line1.setVisibility(View.GONE);
                    }
                }
            }
        }
        // An empty or null point name falls back to userName, so the label is "(" plus the point
        // name or the user name plus ")".
        String name1;
        if (list.size() > position && (list.get(position).getPointName() != null && !"".equals(
                list.get(position).getPointName()))) {
            name1 = "(" + list.get(position).getPointName() + ")";
        } else {
            name1 = "(" + userName + ")";
        }
        if (list.size() > position) {
            // The "-" amount is the default and is set before the switch; type 4 overwrites it
            // with "+" and also leaves out the name suffix.
            holdView.money.setText("-" + DoubleFormatUtil.getDoubleTwoDecimalString(list.get(position)
                    .getMoney()));
            switch (list.get(position).getType()) {
                case 1:
                    holdView.cameraName.setText(RToString.RChangeToString(R.string.bill_type1) + name1);
                    break;
                case 2:
                    holdView.cameraName.setText(RToString.RChangeToString(R.string.bill_type2) + name1);
                    break;
                case 3:
                    holdView.cameraName.setText(RToString.RChangeToString(R.string.bill_type3) + name1);
                    break;
                case 4:
                    holdView.cameraName.setText(RToString.RChangeToString(R.string.bill_type4));
                    holdView.money.setText("+" + DoubleFormatUtil.getDoubleTwoDecimalString(list.get(position)
                            .getMoney()));
                    break;
                case 5:
                    holdView.cameraName.setText(RToString.RChangeToString(R.string.bill_type5) + name1);
                    break;
                case 6:
                    holdView.cameraName.setText(RToString.RChangeToString(R.string.bill_type6) + name1);
                    break;
                case 7:
                    holdView.cameraName.setText(RToString.RChangeToString(R.string.bill_type7) + name1);
                    break;
                // Type codes outside 1 to 7 clear billType and set no cameraName text.
                default:
                    holdView.billType.setText("");
                    break;
            }
        } else {
            holdView.billType.setText("");
            holdView.money.setText("");
        }
        return convertView;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Holds the row's views for reuse; line2 is looked up but not used in getView.
     */
    class HoldView {
        TextView cameraName;
        TextView billType;
        TextView billTime;
        TextView money;
        TextView line1;
        TextView line2;

    }
}
