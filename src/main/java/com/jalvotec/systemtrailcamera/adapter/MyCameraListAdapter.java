/*
 * Shows the user's cameras in a RecyclerView, one row per ContentBean, with a fixed camera image
 * and the entry's point name. The list starts empty and has no setter, so callers fill it through
 * getData and must then tell the adapter that the data changed.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.ListUserDevice;

import java.util.ArrayList;
import java.util.List;

public class MyCameraListAdapter extends RecyclerView.Adapter<MyCameraListAdapter.ViewHolder> {

    /**
     * Created empty here and filled only through the list returned by getData.
     */
    private List<ListUserDevice.ContentBean> list=new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MyCameraListAdapter(Context context){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_camera_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row gets the same drawable whatever the device is.
        holder.cameraType.setImageResource(R.drawable.bg_d12_ace);
        holder.cameraName.setText(list.get(position).getPointname());
    }

    /**
     * Returns the live backing list, so changes made to it become what the adapter shows.
     */
    public List<ListUserDevice.ContentBean> getData(){
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both views once when the holder is created so binding does no searching.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView cameraType;
        final TextView cameraName;

        public ViewHolder(View itemView) {
            super(itemView);
            cameraType=itemView.findViewById(R.id.camera_type);
            cameraName=itemView.findViewById(R.id.camera_name);
        }
    }
}
