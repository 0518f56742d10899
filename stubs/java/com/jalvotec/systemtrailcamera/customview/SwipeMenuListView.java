// Stands in for the SwipeMenuListView widget (baoyz) the app copied into its customview package.
// A ListView whose rows scroll sideways: swiped left, a row shows the buttons of its menu (made by
// the SwipeMenuCreator); a tap on a button calls the OnMenuItemClickListener with the row's position.
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** The app's adapter, each row put in a sideways-scrolling row with its menu on the right. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter rows;

        MenuAdapter(ListAdapter rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            // Only count, item, id and observers are passed through; isEnabled, view types and
            // stable ids keep BaseAdapter's defaults, while baoyz's adapter, a WrapperListAdapter,
            // forwards them all.
            return rows.getCount();
        }

        @Override
        public Object getItem(int position) {
            return rows.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return rows.getItemId(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            rows.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            rows.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call and convertView is ignored; baoyz's adapter reuses
            // the passed row, closes its menu and gives its content view back to the wrapped
            // adapter.
            View content = rows.getView(position, null, parent);
            content.setLayoutParams(new LinearLayout.LayoutParams(
                    parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout line = new LinearLayout(getContext());
            line.addView(content);
            HorizontalScrollView row = new HorizontalScrollView(getContext());
            row.setHorizontalScrollBarEnabled(false);
            row.addView(line);
            // the sideways scroll takes the touches, so a tap on the row is passed on as the list's item click
            content.setOnClickListener(v -> performItemClick(row, position + getHeaderViewsCount(), getItemId(position)));
            if (menuCreator != null) {
                SwipeMenu menu = new SwipeMenu(getContext());
                menuCreator.create(menu);
                for (int index = 0; index < menu.getMenuItems().size(); index++) {
                    SwipeMenuItem item = menu.getMenuItems().get(index);
                    TextView button = new TextView(getContext());
                    button.setText(item.getTitle());
                    button.setTextColor(item.getTitleColor());
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                    button.setGravity(Gravity.CENTER);
                    button.setBackground(item.getBackground());
                    line.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                    int which = index;
                    button.setOnClickListener(v -> {
                        boolean keepOpen = onMenuItemClickListener != null
                                && onMenuItemClickListener.onMenuItemClick(position, menu, which);
                        if (!keepOpen) row.smoothScrollTo(0, 0);
                    });
                }
            }
            return row;
        }
    }
}
