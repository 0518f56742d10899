/*
 * Edits a sequence of '0' and '1' flags, one per shot, shown as checkable rows labelled with
 * 1-based numbers. The char array passed in is changed in place as rows are tapped. getDataString
 * turns the current flags back into a string for the caller.
 */
package com.jalvotec.systemtrailcamera.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.RToString;

import java.text.MessageFormat;

public class MultiShotAdapter extends RecyclerView.Adapter<MultiShotAdapter.ViewHolder> {

    /**
     * Holds the caller's array itself, so the caller sees every toggle.
     */
    private char[] mChars;

    public MultiShotAdapter(char[] chars){
        mChars = chars;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate ( R.layout.item_multi_shot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.cb.setChecked(mChars[position] == '1');
        // Row index 0 gets the label number 1, followed by the text of the string resource.
        viewHolder.tv.setText(MessageFormat.format("{0}{1}",position + 1, RToString.RChangeToString(R.string.cameras_cg_cameraset_st_pic)));
        if(position == mChars.length-1){
            viewHolder.line.setVisibility(View.GONE);
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = 0;
                for (char mChar : mChars) {
                    if (mChar == '1') {
                        ++count;
                    }
                }
                // A tap that would uncheck the only checked row is dropped. With flags "010",
                // tapping row 1 does nothing, while tapping an unchecked row always goes through.
                if (count <= 1&&viewHolder.cb.isChecked()) {
                    return;
                }
                viewHolder.cb.setChecked(!viewHolder.cb.isChecked());
                // The flag is written from the checkbox's new state, which keeps the array and the
                // display in step.
                mChars[position] =viewHolder.cb.isChecked() ?'1':'0';
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChars.length;
    }

    /**
     * Copies the flags in order; {'1','0','1'} gives "101".
     */
    public String getDataString(){
        StringBuilder builder = new StringBuilder();
        for(char item:mChars){
            builder.append(item);
        }
        return builder.toString();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.root_view)
        RelativeLayout rootView;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
