package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

/**
 * Stand-in for the StickyDecoration library's (com.gavin.com.library, not served by any registry)
 * StickyDecoration: leaves a header band above the first item of each group (groups named by a
 * GroupListener) and writes the group's name there in the set colours.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener listener;
    private boolean sticky = true;
    private int divideHeight;
    private int groupHeight = 80;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(GroupListener listener) {
        this.listener = listener;
        text.setTextSize(36);
    }

    private String name(int position) {
        try {
            return listener.getGroupName(position);
        } catch (RuntimeException e) {
            return null;
        }
    }

    boolean isFirstInGroup(int position) {
        if (position < 0) return false;
        String name = name(position);
        if (name == null) return false;
        return position == 0 || !name.equals(name(position - 1));
    }

    int firstOfGroup(int position) {
        while (position > 0 && !isFirstInGroup(position)) position--;
        return position;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = isFirstInGroup(position) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            boolean first = isFirstInGroup(position);
            if (!first && !(sticky && i == 0)) continue;
            String name = name(first ? position : firstOfGroup(position));
            if (name == null) continue;
            int top = first ? child.getTop() - groupHeight : 0;
            // The pinned header stays at the top edge and is not pushed up by the next group's
            // header, unlike the library, where the incoming header pushes it off.
            if (sticky && i == 0) top = Math.max(0, top);
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + groupHeight, background);
            c.drawText(name, parent.getPaddingLeft() + 20, top + groupHeight * 0.7f, text);
        }
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener listener) {
            decoration = new StickyDecoration(listener);
        }

        public static Builder init(GroupListener listener) {
            return new Builder(listener);
        }

        public Builder setSticky(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        public Builder setDivideHeight(int divideHeight) {
            decoration.divideHeight = divideHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.background.setColor(color);
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.text.setColor(color);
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
                    int used = (position - decoration.firstOfGroup(position)) % spanCount;
                    return spanCount - used;
                }
            });
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
