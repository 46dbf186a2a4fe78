// Stand-in for SmartRefreshLayout 1.x (not served by any registry), built on AndroidX SwipeRefreshLayout.
// Pull down far enough and let go -> onRefresh(this) at once. Load-more -> onLoadMore(this) when the
// wrapped list (the first RecyclerView / AbsListView / ScrollView / NestedScrollView inside the single
// content child, else the child itself) is scrolled to its end, or is dragged upwards by the finger
// while already at its end; not while load-more is disabled, a load is still running (until
// finishLoadMore) or finishLoadMore reported no more data (a new pull-to-refresh clears that).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // SwipeRefreshLayout adds its own spinner view(s) in its constructor; content children follow.
    private final int mOwnChildCount;
    private final int mTouchSlop;
    // fully qualified: the name OnRefreshListener alone means SwipeRefreshLayout's nested interface here
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;
    private boolean mNoMoreData;
    private View mScrollable;
    private float mDownY;
    private boolean mRefreshingAtDown;

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mOwnChildCount = getChildCount();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                View target = findScrollable();
                return target != null && target.canScrollVertically(-1);
            }
        });
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefresh(boolean success) {
        setRefreshing(false);
    }

    public void finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                mNoMoreData = noMoreData;
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findScrollable();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mRefreshingAtDown = isRefreshing();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (!mRefreshingAtDown && isRefreshing()) {
                // the gesture pulled the spinner far enough: a refresh starts now (SwipeRefreshLayout's
                // own listener would only fire after its spinner animation)
                notifyRefresh();
            } else if (action == MotionEvent.ACTION_UP && mDownY - ev.getY() > mTouchSlop) {
                // an upward drag (pull-up) at the end of the list
                checkLoadMore();
            }
        }
        return handled;
    }

    private void notifyRefresh() {
        mNoMoreData = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            setRefreshing(false);
        }
    }

    private View findScrollable() {
        if (mScrollable == null && getChildCount() > mOwnChildCount) {
            View content = getChildAt(mOwnChildCount);
            ArrayDeque<View> queue = new ArrayDeque<>();
            queue.add(content);
            while (!queue.isEmpty() && mScrollable == null) {
                View view = queue.poll();
                if (view instanceof RecyclerView || view instanceof AbsListView
                        || view instanceof ScrollView || view instanceof NestedScrollView) {
                    mScrollable = view;
                } else if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        queue.add(group.getChildAt(i));
                    }
                }
            }
            if (mScrollable == null) {
                mScrollable = content;
            }
            // RecyclerView and AbsListView also report their scrolling through onScrollChanged.
            mScrollable.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // only once the user has scrolled away from the top
                    if (v.canScrollVertically(-1)) {
                        checkLoadMore();
                    }
                }
            });
        }
        return mScrollable;
    }

    private void checkLoadMore() {
        View target = findScrollable();
        if (target == null || target.canScrollVertically(1)) {
            return;
        }
        if (!mEnableLoadMore || mLoading || mNoMoreData || isRefreshing() || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }
}
