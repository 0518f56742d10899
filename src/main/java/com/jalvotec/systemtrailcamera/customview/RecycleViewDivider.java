/*
 * Works in two passes over the same rule. getItemOffsets reserves room below or to the right of
 * each item, and onDraw fills that room with a rectangle in the paint colour. Both skip the last
 * adapter item in the same way when the last line is hidden, so no gap is left without a line and
 * no line is drawn over content. Any orientation other than LinearLayoutManager.HORIZONTAL gets
 * vertical lines.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the items of a RecyclerView list, in one colour and thickness. HORIZONTAL draws
 * horizontal lines under the items (a vertical list), VERTICAL vertical lines to their right; the
 * line after the last item is drawn only when setIsLastLineShow(true).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mDividerHeight;
    private final int mOrientation;
    private boolean mIsLastLineShow = true;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returns this so it can be chained after construction. It requests no relayout itself, so the
     * change applies from the next layout and draw.
     */
    public RecycleViewDivider setIsLastLineShow(boolean isLastLineShow) {
        mIsLastLineShow = isLastLineShow;
        return this;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Uses the adapter position, not the child index, so the check still holds while the list
        // is scrolled: with 10 items, only position 9 counts as last.
        int position = parent.getChildAdapterPosition(child);
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int size = !mIsLastLineShow && isLast(view, parent) ? 0 : mDividerHeight;
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!mIsLastLineShow && isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Starting below the bottom margin places the line in the space getItemOffsets
                // added beneath the item. The line spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
