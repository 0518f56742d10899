package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.R;

/**
 * Stand-in for AndBase's (com.ab) AbPullToRefreshView, a library no registry serves: a vertical
 * layout around one list (or scroll view) with a header shown by pulling down at the top (refresh)
 * and a footer shown by pulling up at the end (load more). The header's top margin is negative
 * while it is hidden and 0 or more while it is pulled out or refreshing.
 */
public class AbPullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    private TextView mHeaderView;
    private TextView mFooterView;
    private View mContentView;
    private int mHeaderHeight;
    private float mLastY;
    private boolean mPullRefreshEnable = true;
    private boolean mLoadMoreEnable = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterLoadListener mOnFooterLoadListener;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mHeaderView = makeBar(R.string.ab_pull_to_refresh);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        params.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, params);
    }

    private TextView makeBar(int text) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setText(text);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            mContentView = getChildAt(1);
        }
        mFooterView = makeBar(R.string.ab_load_more);
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getRawY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = e.getRawY() - mLastY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && mPullRefreshEnable && !mRefreshing && !mLoading && !canScroll(-1)) {
                return true;
            }
            if (dy < -slop && mLoadMoreEnable && !mRefreshing && !mLoading && !canScroll(1)) {
                startFooterLoad();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                setHeaderTopMargin(Math.min(mHeaderHeight, getMarginTop() + (int) (dy / 2)));
                mHeaderView.setText(getMarginTop() >= 0 ? R.string.ab_release_to_refresh
                        : R.string.ab_pull_to_refresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getMarginTop() >= 0) {
                    headerRefreshing();
                } else {
                    setHeaderTopMargin(-mHeaderHeight);
                }
                return true;
            default:
                return true;
        }
    }

    /** Whether the content can still scroll that way (-1 up, 1 down). */
    private boolean canScroll(int direction) {
        if (mContentView == null) {
            return false;
        }
        if (mContentView instanceof AdapterView && ((AdapterView<?>) mContentView).getCount() == 0) {
            return false;
        }
        return mContentView.canScrollVertically(direction);
    }

    private void headerRefreshing() {
        mRefreshing = true;
        setHeaderTopMargin(0);
        mHeaderView.setText(R.string.ab_refreshing);
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void startFooterLoad() {
        mLoading = true;
        mFooterView.setVisibility(VISIBLE);
        mFooterView.setText(R.string.ab_loading);
        if (mOnFooterLoadListener != null) {
            mOnFooterLoadListener.onFooterLoad(this);
        }
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
    }

    /** The header's top margin: negative while it is hidden. */
    public int getMarginTop() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    public void onHeaderRefreshFinish() {
        mRefreshing = false;
        setHeaderTopMargin(-mHeaderHeight);
        mHeaderView.setText(R.string.ab_pull_to_refresh);
    }

    public void onFooterLoadFinish() {
        mLoading = false;
        mFooterView.setVisibility(GONE);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        mOnFooterLoadListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public View getFooterView() {
        return mFooterView;
    }
}
