package com.hq.external.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one scrollable child. Pulling down while the child is at its top calls
 * {@link BaseRefreshListener#refresh()}; pulling up while it is at its end calls {@link BaseRefreshListener#loadMore()}.
 * The child stays shifted, with the header or footer text showing, until finishRefresh()/finishLoadMore().
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final TextView header;
    private final TextView footer;
    /** Pull distance in px that has to be passed on release; also the height of the header and footer. */
    private final int threshold;
    private final int touchSlop;
    private BaseRefreshListener listener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private int state = IDLE;
    private float downY;
    private float offset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = addTextView(Gravity.TOP);
        footer = addTextView(Gravity.BOTTOM);
    }

    private TextView addTextView(int gravity) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(INVISIBLE);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
        return tv;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Ends a refresh; does nothing when none is running. */
    public void finishRefresh() {
        if (state == REFRESHING) {
            reset();
        }
    }

    /** Ends a load; does nothing when none is running. */
    public void finishLoadMore() {
        if (state == LOADING) {
            reset();
        }
    }

    /** The wrapped child: the first child that is not the header or the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the child did not take the touch.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == PULL_DOWN || state == PULL_UP || startPull(dy)) {
                    pull(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    /** Starts a pull when dy passes the touch slop towards an edge the child has reached. */
    private boolean startPull(float dy) {
        View content = getContent();
        if (state != IDLE || content == null || Math.abs(dy) < touchSlop) {
            return false;
        }
        if (dy > 0 && canRefresh && !content.canScrollVertically(-1)) {
            state = PULL_DOWN;
        } else if (dy < 0 && canLoadMore && !content.canScrollVertically(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        downY += dy > 0 ? touchSlop : -touchSlop;
        return true;
    }

    /** Moves the child by half the finger's distance, towards the edge the pull started from. */
    private void pull(float dy) {
        offset = state == PULL_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
        boolean ready = Math.abs(offset) >= threshold;
        if (state == PULL_DOWN) {
            show(header, ready ? "释放立即刷新" : "下拉刷新");
        } else {
            show(footer, ready ? "释放立即加载" : "上拉加载更多");
        }
        getContent().setTranslationY(offset);
    }

    private void release() {
        if (state != PULL_DOWN && state != PULL_UP) {
            return;
        }
        if (Math.abs(offset) < threshold) {
            reset();
            return;
        }
        View content = getContent();
        if (state == PULL_DOWN) {
            state = REFRESHING;
            show(header, "正在刷新...");
            content.setTranslationY(threshold);
            if (listener != null) {
                listener.refresh();
            }
        } else {
            state = LOADING;
            show(footer, "加载中...");
            content.setTranslationY(-threshold);
            if (listener != null) {
                listener.loadMore();
            }
        }
    }

    private void show(TextView tv, String text) {
        tv.setText(text);
        tv.setVisibility(VISIBLE);
    }

    private void reset() {
        state = IDLE;
        offset = 0;
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
    }
}
