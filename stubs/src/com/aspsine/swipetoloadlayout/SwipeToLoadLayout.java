// Stand-in for the unserved SwipeToLoadLayout library: only the members this app calls, built on the
// support SwipeRefreshLayout. Pulling the target down past the trigger distance and letting go calls
// onRefresh; the target being scrolled to its end, or pulled up while at its end, calls onLoadMore while
// load-more is enabled and nothing is loading. Header/footer children of the real library are not shown.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class SwipeToLoadLayout extends SwipeRefreshLayout {
    /** How long after a finger lifts the target is watched for reaching its end (a fling). */
    private static final int FLING_WATCH_MS = 3000;
    private static final int FLING_WATCH_STEP_MS = 100;

    // Fully qualified: inside this class the simple name means the inherited SwipeRefreshLayout type.
    private com.aspsine.swipetoloadlayout.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    /** onRefresh already called for the current refresh. */
    private boolean refreshNotified;

    /** The scrolling view (id swipe_target, else the first list/recycler/scroll view). */
    private View scrollTarget;
    private boolean targetWasAtEnd;
    private long lastOffset;

    private final int touchSlop;
    private float downY;
    private boolean tracking;
    private int flingChecksLeft;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkEnd();
                }
            };

    private final Runnable flingWatch = new Runnable() {
        @Override
        public void run() {
            checkEnd();
            if (--flingChecksLeft > 0) {
                postDelayed(this, FLING_WATCH_STEP_MS);
            }
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The real library extends ViewGroup, not SwipeRefreshLayout. Here the inherited
        // setOnRefreshListener overload that takes the support listener would replace this hook,
        // and then only the finger-release path calls onRefresh.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
    }

    public void setOnRefreshListener(com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /** Sets the loading-more state only; as the app expects, it does not call onLoadMore. */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Shows or ends the refresh state; does not call onRefresh. */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            refreshNotified = false;
        }
    }

    /**
     * SwipeRefreshLayout drives its first child other than its spinner: the child holding the
     * scroll target goes first, whatever order the layout gives.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (holdsTarget(child)) {
            boolean hasHolder = false;
            for (int i = 0; i < getChildCount(); i++) {
                hasHolder |= holdsTarget(getChildAt(i));
            }
            if (!hasHolder) {
                index = 0;
            }
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(flingWatch);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        checkEnd();
    }

    @Override
    public boolean canChildScrollUp() {
        View target = findScrollTarget();
        if (target != null) {
            return target.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            tracking = true;
            removeCallbacks(flingWatch);
            if (!isRefreshing()) {
                refreshNotified = false;
            }
        }
        boolean refreshingBefore = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                checkEnd();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released past the trigger distance: the refresh starts now, not after the spinner
                // has finished moving.
                if (!refreshingBefore && isRefreshing()) {
                    notifyRefresh();
                }
                if (action == MotionEvent.ACTION_UP && tracking && downY - ev.getY() > touchSlop) {
                    View target = findScrollTarget();
                    if (target != null && !target.canScrollVertically(1)) {
                        triggerLoadMore();
                    }
                }
                tracking = false;
                checkEnd();
                flingChecksLeft = FLING_WATCH_MS / FLING_WATCH_STEP_MS;
                postDelayed(flingWatch, FLING_WATCH_STEP_MS);
                break;
            default:
                break;
        }
        return handled;
    }

    private void notifyRefresh() {
        if (refreshNotified) {
            return;
        }
        refreshNotified = true;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Loads more when the target has just been scrolled forward onto its end. */
    private void checkEnd() {
        View target = findScrollTarget();
        if (target == null) {
            return;
        }
        boolean atEnd = !target.canScrollVertically(1);
        long offset = scrollOffset(target);
        if (atEnd && !targetWasAtEnd && offset > lastOffset && target.canScrollVertically(-1)) {
            triggerLoadMore();
        }
        targetWasAtEnd = atEnd;
        lastOffset = offset;
    }

    private void triggerLoadMore() {
        if (!loadMoreEnabled || loadingMore || isRefreshing() || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        loadMoreListener.onLoadMore();
    }

    /** A number that grows as the target scrolls towards its end. */
    private static long scrollOffset(View target) {
        if (target instanceof AbsListView) {
            AbsListView list = (AbsListView) target;
            View first = list.getChildAt(0);
            return list.getFirstVisiblePosition() * 100000L - (first == null ? 0 : first.getTop());
        }
        if (target instanceof RecyclerView) {
            return ((RecyclerView) target).computeVerticalScrollOffset();
        }
        return target.getScrollY();
    }

    private boolean holdsTarget(View child) {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        if (id != 0 && child.findViewById(id) != null) {
            return true;
        }
        return findScrollable(child) != null;
    }

    private View findScrollTarget() {
        if (scrollTarget != null && isDescendant(scrollTarget)) {
            return scrollTarget;
        }
        scrollTarget = null;
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        if (id != 0) {
            scrollTarget = findViewById(id);
        }
        if (scrollTarget == null) {
            scrollTarget = findScrollable(this);
        }
        return scrollTarget;
    }

    private boolean isDescendant(View view) {
        View v = view;
        while (v != null) {
            if (v.getParent() == this) {
                return true;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return false;
    }

    private static View findScrollable(View view) {
        if (view instanceof AbsListView || view instanceof RecyclerView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
