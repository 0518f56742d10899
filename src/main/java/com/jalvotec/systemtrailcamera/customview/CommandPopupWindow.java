/*
 * Wraps a CommandAdapter list in a full-width popup and keeps the command list beside the adapter,
 * so getCommands returns what is shown. Replacing the commands goes through setCommands, which
 * updates both; click handling is passed straight to the adapter.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.adapter.CommandAdapter;
import com.jalvotec.systemtrailcamera.entity.Command;

import java.util.List;

/**
 * The drop-down of all saved SMS commands of an e-mail camera (OtherCameraCommandActivity's
 * "more"): a list of the commands; a click reports the row's position to the listener.
 */
public class CommandPopupWindow extends android.widget.PopupWindow {

    private List<Command> mCommands;
    private final CommandAdapter mAdapter;

    public CommandPopupWindow(Context context, List<Command> commands) {
        // Full width, and only as tall as the list needs.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mCommands = commands;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_command, null);
        RecyclerView list = view.findViewById(R.id.rv_command_all);
        list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CommandAdapter(commands);
        list.setAdapter(mAdapter);
        setContentView(view);
        // Focusable with outside touches on, so a tap outside or the back key dismisses it; a
        // background drawable is set as well, which older platform versions need before an outside
        // tap dismisses a popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public List<Command> getCommands() {
        return mCommands;
    }

    public void setCommands(List<Command> commands) {
        this.mCommands = commands;
        mAdapter.setCommands(commands);
    }

    public void setOnItemClickListener(CommandAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }
}
