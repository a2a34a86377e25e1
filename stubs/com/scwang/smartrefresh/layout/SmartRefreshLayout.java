// Replacement for SmartRefreshLayout (not served): a FrameLayout whose pull down refreshes and pull up loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private final Runnable endRefresh = () -> refreshing = false;
    private final Runnable endLoadMore = () -> loading = false;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /** The refresh ends after the delay. */
    public void finishRefresh(int delayed, boolean success) {
        // The success flag is ignored in this stub, and only the refreshing flag is cleared after
        // the delay; SmartRefreshLayout uses the flag to show a finished or failed state in its
        // header.
        removeCallbacks(endRefresh);
        postDelayed(endRefresh, delayed);
    }

    /** Loading more ends after the delay. */
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        // The success flag is ignored in this stub, and no footer is shown. SmartRefreshLayout
        // uses the flag to show a finished or failed state in its footer.
        if (noMoreData) {
            this.noMoreData = true;
        }
        removeCallbacks(endLoadMore);
        postDelayed(endLoadMore, delayed);
    }

    /** The refresh ends at once. */
    public void finishRefresh() {
        removeCallbacks(endRefresh);
        refreshing = false;
    }

    /** Loading more ends at once. */
    public void finishLoadMore() {
        removeCallbacks(endLoadMore);
        loading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }

    @Override
    public void resetNoMoreData() {
        noMoreData = false;
    }

    /** Whether pulling down refreshes. */
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pull(ev.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - downY);
            // Any pull past the touch slop starts a refresh or a load when the finger lifts, and
            // nothing is drawn or animated. SmartRefreshLayout moves its header or footer into
            // view with the drag and starts only once the drag passes its trigger distance.
            if (pull > 0) {
                startRefresh();
            } else if (pull < 0) {
                startLoadMore();
            }
        }
        return true;
    }

    /** 1 for a pull down at the top, -1 for a pull up at the end, else 0. */
    private int pull(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > touchSlop && refreshEnabled && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        if (refreshing || loading || listener == null) {
            return;
        }
        refreshing = true;
        listener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading || noMoreData || listener == null) {
            return;
        }
        loading = true;
        listener.onLoadMore(this);
    }
}
