package com.hq.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A list with pull to refresh, pull up to load more, and rows that a horizontal swipe slides left to show their
 * right view. A row is a horizontal LinearLayout: its content at the list's width, then the right view of
 * {@link #getRightViewWidth()}; the list scrolls the touched row with scrollTo.
 */
public class MySwipListView extends ListView {

    private static final int NONE = 0, SCROLL = 1, SWIPE = 2, PULL_DOWN = 3, PULL_UP = 4;

    private final TextView headerText;
    private final TextView footerText;
    private final int threshold;
    private final int rightViewWidth;
    private final int touchSlop;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private String refreshTime = "";
    private int mode;
    private float downX;
    private float downY;
    private int startScrollX;
    private View touchedRow;
    private View openRow;

    public MySwipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        threshold = (int) (60 * density + 0.5f);
        rightViewWidth = (int) (80 * density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header's visible height is the height of its text, inside a container that follows it.
        LinearLayout header = new LinearLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        header.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setText("查看更多");
        footerText.setVisibility(GONE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, threshold));
        addFooterView(footer, null, false);
    }

    /** Pull down calls onRefresh(), pull up at the end (or a tap on the footer) calls onLoadMore(). */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /** Shows the load-more footer and allows loading more. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerText.setVisibility(enable ? VISIBLE : GONE);
    }

    /** Stamps the header's last refresh time with now. */
    public void setRefreshTime() {
        refreshTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText("查看更多");
    }

    /** Width in px of each row's right view, which a swipe reveals. */
    public int getRightViewWidth() {
        return rightViewWidth;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                mode = NONE;
                int position = pointToPosition((int) downX, (int) downY);
                boolean isRow = position >= getHeaderViewsCount()
                        && position < getCount() - getFooterViewsCount();
                touchedRow = isRow ? getChildAt(position - getFirstVisiblePosition()) : null;
                if (openRow != null && openRow != touchedRow) {
                    closeOpenRow();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    startMode(ev, dx, dy);
                }
                if (mode == SWIPE) {
                    touchedRow.scrollTo((int) Math.max(0, Math.min(rightViewWidth, startScrollX - dx)), 0);
                    return true;
                } else if (mode == PULL_DOWN) {
                    setHeaderHeight((int) Math.max(0, dy / 2));
                    return true;
                } else if (mode == PULL_UP) {
                    footerText.setText(-dy / 2 >= threshold ? "松开载入更多" : "查看更多");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == SWIPE) {
                    // Snaps open when more than half the right view shows.
                    boolean open = touchedRow.getScrollX() > rightViewWidth / 2;
                    touchedRow.scrollTo(open ? rightViewWidth : 0, 0);
                    openRow = open ? touchedRow : null;
                    return true;
                } else if (mode == PULL_DOWN) {
                    if (dy / 2 >= threshold) {
                        refreshing = true;
                        setHeaderHeight(threshold);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                } else if (mode == PULL_UP) {
                    if (-dy / 2 >= threshold) {
                        startLoadMore();
                    } else {
                        footerText.setText("查看更多");
                    }
                    return true;
                } else if (openRow != null) {
                    // A tap on an open row (e.g. on its right view) closes it after the click.
                    boolean handled = super.dispatchTouchEvent(ev);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            closeOpenRow();
                        }
                    });
                    return handled;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Decides, once the finger passes the touch slop, whether this gesture swipes a row, pulls, or scrolls. */
    private void startMode(MotionEvent ev, float dx, float dy) {
        if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
            return;
        }
        if (touchedRow != null && Math.abs(dx) > Math.abs(dy)) {
            mode = SWIPE;
            startScrollX = touchedRow.getScrollX();
        } else if (dy > 0 && !refreshing && !canScrollList(-1)) {
            mode = PULL_DOWN;
        } else if (dy < 0 && pullLoadEnable && !loading && !canScrollList(1)) {
            mode = PULL_UP;
        } else {
            mode = SCROLL;
        }
        if (mode != SWIPE) {
            closeOpenRow();
        }
        if (mode != SCROLL) {
            // The list's own handling of this gesture ends here.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
    }

    private void closeOpenRow() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    private void setHeaderHeight(int height) {
        String text = refreshing ? "正在刷新..." : height >= threshold ? "松开刷新数据" : "下拉刷新";
        headerText.setText(refreshTime.length() == 0 ? text : text + "\n最近更新: " + refreshTime);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerText.getLayoutParams();
        lp.height = height;
        headerText.setLayoutParams(lp);
    }

    private void startLoadMore() {
        if (loading || !pullLoadEnable) {
            return;
        }
        loading = true;
        footerText.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
