/*
 * Shows the model-53 work-time slots, one row per bean, with the time reformatted for reading and
 * an on/off label. The list is kept as given and returned by getList, so the screen can replace
 * the slot it gets back. startToSetting opens the editor for one slot, passing its position along
 * with it.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.SystemCameraWorkTimeMoreSettingFor53Activity;
import com.jalvotec.systemtrailcamera.entity.SystemCameraWorkTimeSettingFor53Bean;

import java.util.List;

/**
 * The work-time slots of a model-53 camera: each row shows the slot's "HHMM-HHMM" time as
 * "HH:MM-HH:MM" and whether it is on; a tapped slot opens its editor
 * (SystemCameraWorkTimeMoreSettingFor53Activity), which hands the changed slot back to the screen.
 */
public class SystemCameraWorkTimeSettingFor53Adapter extends BaseAdapter {

    private final List<SystemCameraWorkTimeSettingFor53Bean> list;
    private final Activity activity;

    public SystemCameraWorkTimeSettingFor53Adapter(List<SystemCameraWorkTimeSettingFor53Bean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public List<SystemCameraWorkTimeSettingFor53Bean> getList() {
        return list;
    }

    public void startToSetting(SystemCameraWorkTimeSettingFor53Bean bean, int position) {
        SystemCameraWorkTimeMoreSettingFor53Activity.start(activity, bean, position);
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_system_camera_work_time_for53, parent, false);
        }
        SystemCameraWorkTimeSettingFor53Bean bean = list.get(position);
        // A null time shows as empty text rather than failing.
        String time = bean.getTime() == null ? "" : bean.getTime();
        // Only nine characters without a colon are reformatted: 0800-1730 becomes 08:00-17:30 from
        // characters 0-1, 2-3, 5-6 and 7-8, the dash at index 4 being skipped and rebuilt. Any
        // other text, including an already formatted time, is shown as it is.
        if (time.length() == 9 && !time.contains(":")) {
            time = time.substring(0, 2) + ":" + time.substring(2, 4) + "-" + time.substring(5, 7) + ":" + time.substring(7);
        }
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(time);
        ((TextView) convertView.findViewById(R.id.tv_switch))
                .setText(bean.getTimeSwitch() == 1 ? R.string.set_on : R.string.cameras_cameraset_coff);
        return convertView;
    }
}
