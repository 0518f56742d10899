package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the StickyDecoration library's (com.gavin.com.library, not served by any registry)
 * PowerfulStickyDecoration: a RecyclerView decoration that leaves room above the first item of each
 * group (groups named by a PowerGroupListener) and draws the group's view there; when sticky, the
 * current group's view stays drawn at the top.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener listener;
    private boolean sticky = true;
    private boolean cacheEnable = false;
    private final Map<Integer, View> cache = new HashMap<>();

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
    }

    private boolean isFirstInGroup(int position) {
        if (position < 0) return false;
        String name = listener.getGroupName(position);
        if (name == null) return false;
        return position == 0 || !name.equals(listener.getGroupName(position - 1));
    }

    private View groupView(int position, int width) {
        View view = cacheEnable ? cache.get(position) : null;
        if (view == null) {
            view = listener.getGroupView(position);
            if (view == null) return null;
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            if (cacheEnable) cache.put(position, view);
        }
        return view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isFirstInGroup(position)) {
            View group = groupView(position, parent.getWidth());
            if (group != null) outRect.top = group.getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            boolean first = isFirstInGroup(position);
            if (!first && !(sticky && i == 0)) continue;
            View group = groupView(first ? position : firstOfGroup(position), parent.getWidth());
            if (group == null) continue;
            int height = group.getMeasuredHeight();
            int top = first ? child.getTop() - height : 0;
            // The header of the top child's group is pinned at the top edge and is never pushed up
            // as the next group's header comes near, unlike the library, where the incoming header
            // pushes the pinned one off.
            if (sticky && i == 0) top = Math.max(0, top);
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            group.draw(c);
            c.restore();
        }
    }

    private int firstOfGroup(int position) {
        while (position > 0 && !isFirstInGroup(position)) position--;
        return position;
    }

    public void clearCache() {
        cache.clear();
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setSticky(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        /** Makes each group's first item start a new row of the grid, so its header spans the row. */
        public Builder resetSpan(RecyclerView recyclerView, GridLayoutManager gridLayoutManager) {
            final int spanCount = gridLayoutManager.getSpanCount();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter == null || position + 1 >= adapter.getItemCount()) return 1;
                    if (!decoration.isFirstInGroup(position + 1)) return 1;
                    int start = decoration.firstOfGroup(position);
                    int used = (position - start) % spanCount;
                    return spanCount - used;
                }
            });
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
