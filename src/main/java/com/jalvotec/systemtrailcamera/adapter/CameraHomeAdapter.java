/*
 * Fills a list of the user's devices, one fragment_camera_home_item row each, with a model icon,
 * point name, SIM status notice, last capture time, photo count and last image. The status notice
 * comes from setSimStatus, and its result for unactivated cards depends on the integral value
 * passed in through setIntegral. Tapping a row's more view posts message 1 with the row position
 * to the supplied Handler. For model 5 devices, every bind also requests the device config over
 * HTTP. When the reply arrives for a device still bound to that row, it may replace an empty or
 * hidden notice with a 1080p reminder.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.DeviceConfig;
import com.jalvotec.systemtrailcamera.entity.ListUserDevice;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.RToString;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CameraHomeAdapter extends BaseAdapter {
    private List<ListUserDevice.ContentBean> list;
    private LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Starts at 0, so unactivated zero-flow cards get the integral reminder until setIntegral
     * supplies a value of 1 or more.
     */
    private int integral = 0;
    private Handler handler;
    private DeviceHttpService mDeviceHttpService;


    public CameraHomeAdapter(Context context, List<ListUserDevice.ContentBean> list, Handler handler) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.handler = handler;
        mDeviceHttpService = new DeviceHttpService(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view can be attached before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; its child views are cached in a
        // holder stored as the view's tag, and recycled rows fetch that holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.fragment_camera_home_item, parent, false);
            holder.camera_name = (TextView) view.findViewById(R.id.camera_name);
            holder.camera_time = (TextView) view.findViewById(R.id.camera_home_time);
            holder.camera_picture_number = (TextView) view.findViewById(R.id.camera_picture_number);
            holder.camera_picture = (ImageView) view.findViewById(R.id.camera_picture);
            holder.camera_more = (FrameLayout) view.findViewById(R.id.camera_more);
            holder.camera_state = (TextView) view.findViewById(R.id.camera_stauts);
            holder.ivCameraType = view.findViewById(R.id.ivCameraType);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        ListUserDevice.ContentBean contentBean = list.get(position);

        // A null entry returns the row as it is, without binding any new values.
        if (contentBean==null){
            return view;
        }

        initCameraTypeImage(holder.ivCameraType, contentBean.getDeviceModelId());
        holder.camera_name.setText(contentBean.getPointname());

        setSimStatus(contentBean.getSimStatus(), holder.camera_state, contentBean.getSimFlow(), contentBean.getDeviceModelId(), contentBean.getNotifyType(), contentBean.getOverFlows());

        try {
            // The stored time is parsed by DateUtil.strToDateMMddyyyy and shown as the locale's
            // short date plus a 24-hour HH:mm:ss clock. A missing time clears the label, and a
            // parse exception is only printed.
            if (!TextUtils.isEmpty(contentBean.getLastimageTime())) {
                //时间字符串转换成时间
                Date date = DateUtil.strToDateMMddyyyy(contentBean.getLastimageTime());
                DateFormat displayFormatdate = DateFormat.getDateInstance(DateFormat.SHORT);
                SimpleDateFormat displayFormatTime = new SimpleDateFormat("HH:mm:ss");
                String modify_date = displayFormatdate.format(date) + " " + displayFormatTime.format(date);

                //拍照时间
                holder.camera_time.setText(modify_date);
            } else {
                holder.camera_time.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //拍照个数
        holder.camera_picture_number.setText(":" + contentBean.getPhotoNum());

        //拍照的图片
        if (!TextUtils.isEmpty(contentBean.getLastImgUrl())) {

            String imgUrl = contentBean.getLastImgUrl();

            // Glide shows the loading drawable while fetching and the failure drawable if the load
            // fails.
            Glide.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.drawable.img_a1_loading)
                    .error(R.drawable.img_a1_loadingfailed)
                    .into(holder.camera_picture);
        } else {
            // Clearing first cancels any load still pending for this recycled ImageView, so that
            // load cannot overwrite the no-photo image set next.
            Glide.with(mContext).clear(holder.camera_picture);
            holder.camera_picture.setImageResource(R.drawable.img_a1_noophoto);
        }

        // The position is copied into a final local so the listener can capture it; the Handler
        // receives what = 1, arg1 = position and arg2 = 0.
        final int fposition = position;

        holder.camera_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(1, fposition, 0).sendToTarget();
            }
        });


        // Model 5 starts a config request on every getView call. The reply writes to the holder
        // only while the row still shows the same device.
        holder.camera_state.setTag(contentBean);
        if (contentBean.getDeviceModelId() == 5) {
            //查询设备配置
            mDeviceHttpService.getDeviceConfigAndMobile(contentBean.getDevid(), (showToast, errorMessage, api) -> {
                // A reply is used only if it comes from this endpoint with showToast 0 and the tag
                // still holds this bean. errorMessage carries the JSON body, where statu "0" marks
                // success and content holds the DeviceConfig.
                if ("DeviceConsumer/device/getDeviceConfigAndMobile".equals(api) && showToast == 0 && holder.camera_state.getTag() == contentBean){
                    Gson gs = new Gson();
                    Type type = new TypeToken<DeviceConfig>(){}.getType();
                    DeviceConfig result = null;
                    try {
                        JSONObject object = new JSONObject(errorMessage);
                        String statu = object.getString("statu");
                        if ("0".equals(statu)){
                            String  content= object.getString("content");
                            if (content!=null&&!"".equals(content)){
                                result = gs.fromJson(content, type);
                                // 1080p 视频
                                if (result.getVideosize()==1&&result.getVideo()!=1){
                                    // The reminder is written only when no status notice is
                                    // showing, meaning the text is empty or the label is not
                                    // shown; a visible SIM notice takes precedence.
                                    if (holder.camera_state.getText().toString().trim().equals("")||!holder.camera_state.isShown()){
                                        holder.camera_state.setVisibility(View.VISIBLE);
                                        holder.camera_state.setText(R.string.cameras_remind_1080);
                                    }
                                }
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            });
        }

        return view;
    }

    /**
     * Models 7, 8 and 9 each get their own icon; model 2, models 5 and 6, and any other id all get
     * the same default icon.
     */
    private void initCameraTypeImage(ImageView cameraTypeImage, int deviceModelId) {
        switch (deviceModelId) {
            case 2:
                cameraTypeImage.setImageResource(R.drawable.icon_a1_40cs);
                break;
            case 6:
            case 5:
                cameraTypeImage.setImageResource(R.drawable.icon_a1_40cs);
                break;
            case 7:
                cameraTypeImage.setImageResource(R.drawable.icon_a1_53);
                break;
            case 8:
                cameraTypeImage.setImageResource(R.drawable.icon_a1_48cs);
                break;
            case 9:
                cameraTypeImage.setImageResource(R.drawable.icon_a1_48amz);
                break;
            default:
                cameraTypeImage.setImageResource(R.drawable.icon_a1_40cs);

        }
    }

    /**
     * Turns the SIM status code into a string resource in res, where 0 hides the label and -1
     * means the will-suspend notice with a date. Cases 3 and 10 may instead show the excess-flow
     * notice directly and return. Status 6 and any unlisted code leave res at 0, which hides the
     * label. Example: status 0, flow 0, model 4 and integral 0 give the integral reminder; the
     * same inputs with integral 2 give the unbound notice.
     */
    private void setSimStatus(int simStatus, TextView tv_sim_status, double simFlow, int deviceModelId, int notifyType, int overFlows) {
        int res = 0;
        switch (simStatus) {
            case 0:
                //未激活
                if (simFlow == 0) {
                    //流量等于0 的时候
                    if (deviceModelId == 9) {
                        res = R.string.cameras_remind_scanqr;
                    } else {
                        //积分小于1时提示积分，否则显示未绑定
                        if (integral < 1) {
                            res = R.string.cameras_remind_integral;
                        } else {
                            res = R.string.cameras_remind_unbound;
                        }
                    }
                } else {
                    res = 0;
                }
                break;
            // Status 1 has no break, so it falls through and shares status 2's rule: zero flow
            // shows the not-activated notice, and any flow hides the label.
            case 1:
                //在用
            case 2:
                //未使用

                if (simFlow == 0) {
                    //流量为0时显示未激活
                    res = R.string.cameras_remind_noactive;
                }else {
                    res=0;
                }
                break;

            case 3:
                //流量池

                if (notifyType==1){
                    res= R.string.cameras_remind_outdata;
                }else {
                    // When notifyType is not 1, an overFlows value of 2 shows the excess-flow
                    // notice and returns before the res handling below; any other value hides the
                    // label.
                    if (overFlows==2){
                        setTextVisibility(tv_sim_status,R.string.cameras_remind_excess_flow);
                        return;
                    }
                    res=0;
                }
                break;
            case 4:
                res = R.string.cameras_remind_suspend;
                break;
            case 5:
                //即将停机
                res = -1;
                break;
            case 6:
                break;
            case 7:
                //停用
                res = R.string.cameras_remind_statuscancel;
                break;
            // Status 10 follows exactly the same rules as status 3.
            case 10:
                //测试期
                if (notifyType==1){
                    res= R.string.cameras_remind_outdata;
                }else {
                    if (overFlows==2){
                        setTextVisibility(tv_sim_status,R.string.cameras_remind_excess_flow);
                        return;
                    }
                    res=0;
                }
                break;
        }

        if (res==0){
            tv_sim_status.setVisibility(View.GONE);
        }else {
            // The label shows the will-suspend text, a space, and the first day of next month in
            // yyyy-MM-dd form.
            if (res==-1){
                //即将停机，附带下个月第一天
                String willsuspend = RToString.RChangeToString(mContext, R.string.cameras_remind_willsuspend);
                String time=" "+getTime().trim();
                tv_sim_status.setVisibility(View.VISIBLE);
                tv_sim_status.setText(willsuspend+time);
            }else {
                tv_sim_status.setVisibility(View.VISIBLE);
                tv_sim_status.setText(res);
            }

        }
    }

    private void setTextVisibility(TextView tv_sim_status, int res) {
        tv_sim_status.setVisibility(View.VISIBLE);
        tv_sim_status.setText(res);
    }

    /**
     * Returns the first day of the month after the current one. Calendar.MONTH is zero-based, so
     * month + 1 already indexes the next month. In December it is 12, which the lenient Calendar
     * rolls into January of the following year when getFirstDayOfMonth formats it.
     */
    private String getTime() {
        //得到日历对象
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); // 获取当前年份
        int month = c.get(Calendar.MONTH);// 获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        if (month + 1 <= 12) {
            return getFirstDayOfMonth(year, month + 1);
        } else {
            return getFirstDayOfMonth(year + 1, 0);
        }
    }

    /**
     * month is a zero-based Calendar index. Only year, month and day of month are overwritten, and
     * the time-of-day fields are not shown by the pattern. The pattern ends with a space, which
     * the will-suspend caller trims.
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        //设置年份
        cal.set(Calendar.YEAR, year);
        //设置月份
        cal.set(Calendar.MONTH, month);
        //获取某月最小天数
        int firstDay = cal.getMinimum(Calendar.DATE);
        //设置日历中月份的最小天数
        cal.set(Calendar.DAY_OF_MONTH, firstDay);
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        String firstDayOfMonth = sdf.format(cal.getTime());

        return firstDayOfMonth;
    }

    /**
     * Refreshes the list so every visible row reruns setSimStatus with the new value.
     */
    public void setIntegral(int integral) {
        this.integral = integral;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; getView stores it as the row's tag.
     */
    static class ViewHolder {
        FrameLayout camera_more;
        TextView camera_name;
        TextView camera_time;
        TextView camera_picture_number;
        ImageView camera_picture;
        TextView camera_state;
        ImageView ivCameraType;
    }
}
