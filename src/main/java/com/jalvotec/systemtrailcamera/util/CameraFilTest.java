/*
 * Keeps image loading and paging in step with a RecyclerView's scrolling. Scroll-state changes
 * drive both jobs: settling pauses Glide requests app-wide and any other state resumes them, while
 * the start of each drag compares the last visible position with the adapter's data size and may
 * fire the callback. onScrolled runs between state changes and records the direction that the drag
 * check reads.
 */
package com.jalvotec.systemtrailcamera.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.systemtrailcamera.MyApplication;

/**
 * Scroll listener that pauses Glide loads while the list is settling after a fling and asks for more
 * data once per arming. Callers set isCanRequest to true to allow the next request.
 */
public class CameraFilTest extends RecyclerView.OnScrollListener {
    CallBack callBack;
    /**
     * Stays -1 until a drag starts with a linear layout manager; otherwise it keeps the value from
     * the previous drag.
     */
    int lastPosition = -1;
    /**
     * True when the latest onScrolled had positive dy, meaning content moved toward the end; a
     * zero or negative dy clears it.
     */
    boolean isDown = false;
    public boolean isCanRequest = false;

    public interface CallBack {
        void onSuccess();
    }

    public CameraFilTest(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Uses the application context, so the pause and resume apply to every Glide request
        // rather than one screen's.
        if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(MyApplication.getInstance()).resumeRequests();
        } else {
            Glide.with(MyApplication.getInstance()).pauseRequests();
        }

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null) {
                if (manager instanceof LinearLayoutManager) {
                    lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                } else if (manager instanceof GridLayoutManager) {
                    lastPosition = ((GridLayoutManager) manager).findLastVisibleItemPosition();
                }
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof BaseQuickAdapter) {
                BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
                // Example: with 20 items the threshold is 20 / 2 = 10, so the last visible index
                // must be 11 or more; an empty list gives 0, so any index above 0 passes.
                int total = quickAdapter.getData().size();
                // Request more once the user drags downward past the middle of the list
                if (lastPosition > (total / 2) && isDown && isCanRequest) {
                    callBack.onSuccess();
                    // Disarms the listener, so later drags do nothing until the caller sets
                    // isCanRequest back to true.
                    isCanRequest = false;
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isDown = dy > 0;
    }
}
