// Stand-in for Android-PullToRefresh 2.1.x's PullToRefreshBase.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Android-PullToRefresh 2.1.x (chrisbanes) PullToRefreshBase: a vertical LinearLayout
 * holding the refreshable view between a header and a footer label. A downward drag with the view at
 * its top (or setRefreshing()) starts a pull-down refresh, an upward drag at its bottom a pull-up
 * refresh, as the mode allows; the label says "正在刷新..." until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view may be pulled. */
    public enum Mode {
        /**
         * The library's Mode also has DISABLED and MANUAL_REFRESH_ONLY, and PULL_UP_TO_REFRESH
         * beside PULL_DOWN_TO_REFRESH; this stub has none of them.
         */
        PULL_FROM_START, PULL_FROM_END, BOTH;

        /** The 2.0 name of PULL_FROM_START. */
        public static Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;

        boolean permitsPullFromStart() {
            return this != PULL_FROM_END;
        }

        boolean permitsPullFromEnd() {
            return this != PULL_FROM_START;
        }
    }

    /** Told which end started a refresh. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private Mode mPulling;
    private float mDownY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = newLabel(context);
        mFooter = newLabel(context);
        mRefreshableView = createRefreshableView(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Makes the view that scrolls and gets refreshed. */
    protected abstract T createRefreshableView(Context context);

    private static TextView newLabel(Context context) {
        TextView label = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        return label;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Only OnRefreshListener2 is taken here; the library also lets the one-method
     * OnRefreshListener be set.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh from the start end (the end one if only that may be pulled). */
    public final void setRefreshing() {
        if (!mRefreshing) {
            startRefresh(mMode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
        }
    }

    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setVisibility(GONE);
            mFooter.setVisibility(GONE);
        }
    }

    private void startRefresh(Mode from) {
        mRefreshing = true;
        TextView label = from == Mode.PULL_FROM_START ? mHeader : mFooter;
        label.setText("正在刷新...");
        label.setVisibility(VISIBLE);
        if (mListener != null) {
            if (from == Mode.PULL_FROM_START) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return mPulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a drag: one that begins at the top or bottom of the view pulls; letting go far enough refreshes. */
    private void track(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mDownY = ev.getY();
            mPulling = null;
            break;
        case MotionEvent.ACTION_MOVE:
            if (mPulling == null && !mRefreshing) {
                if (dy > mTouchSlop && mMode.permitsPullFromStart() && !mRefreshableView.canScrollVertically(-1)) {
                    mPulling = Mode.PULL_FROM_START;
                } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && !mRefreshableView.canScrollVertically(1)) {
                    mPulling = Mode.PULL_FROM_END;
                }
            }
            if (mPulling != null) {
                TextView label = mPulling == Mode.PULL_FROM_START ? mHeader : mFooter;
                label.setText(Math.abs(dy) > 3 * mTouchSlop ? "松开刷新"
                        : mPulling == Mode.PULL_FROM_START ? "下拉刷新" : "上拉加载");
                label.setVisibility(VISIBLE);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (mPulling != null) {
                mHeader.setVisibility(GONE);
                mFooter.setVisibility(GONE);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > 3 * mTouchSlop) {
                    startRefresh(mPulling);
                }
                mPulling = null;
            }
            break;
        }
    }
}
