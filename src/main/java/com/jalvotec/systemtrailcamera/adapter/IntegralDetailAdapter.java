/*
 * Shows credit usage entries in a RecyclerView. Each row shows the entry's total and time, then a
 * credit count, a unit string and a file count for each file type found in the entry's list. The
 * holder's fields are bound by ButterKnife from their annotations when the holder is built.
 * setContentBeans swaps the whole list and rebinds everything. The video credits block is hidden
 * when the current camera's device model id is 8 or 9.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.IntegralDetailBean;
import com.jalvotec.systemtrailcamera.util.StringUtils;

import java.util.ArrayList;

public class IntegralDetailAdapter extends RecyclerView.Adapter<IntegralDetailAdapter.ViewHolder> {
    /**
     * The caller's list reference is kept and read directly by getItemCount and onBindViewHolder,
     * so it must not be null.
     */
    private ArrayList<IntegralDetailBean.ContentBean> mContentBeans;
    public IntegralDetailAdapter(ArrayList<IntegralDetailBean.ContentBean> contentBeans) {
        this.mContentBeans = contentBeans;
    }

    /**
     * Replaces the reference and rebinds every row, with no item-level change events.
     */
    public void setContentBeans(ArrayList<IntegralDetailBean.ContentBean> contentBeans) {
        this.mContentBeans = contentBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IntegralDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the application context, so the views use the application theme rather
        // than the host activity's.
        View view = LayoutInflater.from(viewGroup.getContext().getApplicationContext()).inflate(R.layout.item_integral_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralDetailAdapter.ViewHolder holder, int i) {
        // Appended to every file count; for example, a count of 3 shows as "3" followed by this
        // string.
        String pcs_unit =  MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.cameras_setting_pcs);
        // The +"" turns the number into text. Passing an int to setText would be taken as a string
        // resource id.
        holder.integralTotal.setText(mContentBeans.get(i).getTotal()+"");
        holder.time.setText(mContentBeans.get(i).getTime());
        // Only types 0, 1, 2 and 4 are shown; any other type is ignored. Fields for a type missing
        // from this entry are left empty.
        holder.thumbIntegral.setText(""); holder.thumbIntegralUnit.setText(""); holder.thumbNum.setText("");
        holder.picIntegral.setText(""); holder.picIntegralUnit.setText(""); holder.picNum.setText("");
        holder.integralWvga.setText(""); holder.integralWvgaUnit.setText(""); holder.wvgaNum.setText("");
        holder.integralHd.setText(""); holder.integralHdUnit.setText(""); holder.hdNum.setText("");
        // If the list holds two beans of the same type, the later one overwrites the earlier.
        for (IntegralDetailBean.ContentBean.ListBean bean : mContentBeans.get(i).getList()) {//遍历集合 分类
            switch (bean.getType()){
                case 0://缩略图积分数据
                    holder.thumbIntegral.setText(bean.getIntegralCount()+"");
                    // The unit text depends on the credit count and comes from StringUtils.
                    holder.thumbIntegralUnit.setText(StringUtils.getCreditsUnitString(bean.getIntegralCount()));
                    holder.thumbNum.setText(bean.getFileCount()+pcs_unit);
                    break;
                case 1://原图积分数据
                    holder.picIntegral.setText(bean.getIntegralCount()+"");
                    holder.picIntegralUnit.setText(StringUtils.getCreditsUnitString(bean.getIntegralCount()));
                    holder.picNum.setText(bean.getFileCount()+pcs_unit);
                    break;
                case 2://大图积分数据WVGA
                    holder.integralWvga.setText(bean.getIntegralCount()+"");
                    holder.integralWvgaUnit.setText(StringUtils.getCreditsUnitString(bean.getIntegralCount()));
                    holder.wvgaNum.setText(bean.getFileCount()+pcs_unit);
                    break;
                case 4://高清图积分数据HD
                    holder.integralHd.setText(bean.getIntegralCount()+"");
                    holder.integralHdUnit.setText(StringUtils.getCreditsUnitString(bean.getIntegralCount()));
                    holder.hdNum.setText(bean.getFileCount()+pcs_unit);
                    break;
            }
        }
        // The singleton is read on each bind, so a change of current camera shows up on rows only
        // as they are rebound.
        if (CameraManageCurrentCameraMsg.getInstance().getDeviceModelId()==8 || CameraManageCurrentCameraMsg.getInstance().getDeviceModelId()==9){//机型8和9隐藏视频积分
            holder.llIntegralVideo.setVisibility(View.GONE);
        }else {
            holder.llIntegralVideo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // One row per content entry.
        return mContentBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.integral_total)
        TextView integralTotal;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.thumb_integral)
        TextView thumbIntegral;
        @BindView(R.id.thumb_num)
        TextView thumbNum;
        @BindView(R.id.pic_integral)
        TextView picIntegral;
        @BindView(R.id.pic_num)
        TextView picNum;
        @BindView(R.id.integral_wvga)
        TextView integralWvga;
        @BindView(R.id.wvga_num)
        TextView wvgaNum;
        @BindView(R.id.integral_hd)
        TextView integralHd;
        @BindView(R.id.hd_num)
        TextView hdNum;
        @BindView(R.id.thumb_integral_unit)
        TextView thumbIntegralUnit;
        @BindView(R.id.pic_integral_unit)
        TextView picIntegralUnit;
        @BindView(R.id.integral_wvga_unit)
        TextView integralWvgaUnit;
        @BindView(R.id.integral_hd_unit)
        TextView integralHdUnit;
        @BindView(R.id.llIntegralVideo)
        LinearLayout llIntegralVideo;

        /**
         * Binds all annotated fields when the holder is built, so they are set before
         * onBindViewHolder uses them.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
