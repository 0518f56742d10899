/*
 * Binds each saved command to an item_command row and forwards a row click to one listener with
 * the row's current position. The list can be replaced whole through setCommands, which redraws
 * everything; the listener can be set or changed at any time because each click reads it when it
 * happens.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.Command;

import java.util.List;

/**
 * The saved SMS commands of an e-mail camera (OtherCameraCommandActivity's recent list and the
 * "more" popup): each row shows the command's name and text; a click reports its position.
 */
public class CommandAdapter extends RecyclerView.Adapter<CommandAdapter.ViewHolder> {

    private List<Command> mCommands;
    private OnItemClickListener mClickListener;

    public CommandAdapter(List<Command> commands) {
        this.mCommands = commands;
    }

    public void setCommands(List<Command> commands) {
        this.mCommands = commands;
        // Every row is redrawn because no finer change is known; a null list then shows zero rows.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_command, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Command command = mCommands.get(position);
        holder.tvName.setText(command.getName());
        holder.tvCommand.setText(command.getCommand());
        // The position is read from the holder at click time, not captured at bind, so a row that
        // moved since binding reports where it is now; with no listener set the click is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCommands == null ? 0 : mCommands.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvCommand;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_command_name);
            tvCommand = itemView.findViewById(R.id.tv_command_text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }
}
