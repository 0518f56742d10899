package com.jalvotec.systemtrailcamera.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Scroll listener of the cloud file lists (the cloud tab and one camera's files): reports each
 * scroll (the screens float the date header of the top row) and asks once for the next page when
 * the user drags down past the middle of the list. Callers set isCanRequest to allow the next
 * request (the list answer's hasMore).
 */
public class CameraFileTest extends RecyclerView.OnScrollListener {
    private final CallBack callBack;
    private boolean isDown = false;
    public boolean isCanRequest = false;

    public interface CallBack {
        /** The next page is wanted; by default it loads more. */
        default void onSuccess() {
            loadMore();
        }

        default void loadMore() {
        }

        /** The list scrolled. */
        default void onScrolled() {
        }
    }

    public CameraFileTest(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return;
        int lastPosition = -1;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            int total = ((BaseQuickAdapter<?, ?>) adapter).getData().size();
            if (lastPosition > total / 2 && isDown && isCanRequest) {
                isCanRequest = false;
                callBack.onSuccess();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isDown = dy > 0;
        callBack.onScrolled();
    }
}
