package com.hq.tframework.view.iosdialog.wheel.wheelcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It draws the adapter's item views in rows around a centre row, which holds
 * the current item. A drag scrolls the rows, a fling keeps them moving, and the wheel then settles
 * on the nearest item. Each change of the current item, by scrolling or by setCurrentItem, is
 * reported to the changing listeners at once.
 */
public class WheelView extends View {

    /** Rows shown when setVisibleItems is given 0 or less. */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /** Smallest row height, in dp. */
    private static final int MIN_ITEM_HEIGHT = 40;
    private static final int SETTLE_DURATION = 200;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int currentItem = 0;
    /** Pixels the rows are moved up from the position where the current item sits in the centre row. */
    private float offset;
    private int itemHeight;
    private final SparseArray<View> itemViews = new SparseArray<View>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final GestureDetector gestures;
    private final Scroller scroller;
    private int lastScrollY;
    private boolean settling;
    private final Paint linePaint = new Paint();
    private final GradientDrawable shade = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0xEEFFFFFF, 0x00FFFFFF, 0x00FFFFFF, 0xEEFFFFFF});

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollRows(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                settling = false;
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postOnAnimation(animation);
                return true;
            }
        });
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /** Number of rows the wheel asks for when it measures itself; 0 or less gives the default. */
    public void setVisibleItems(int count) {
        visibleItems = count > 0 ? count : DEF_VISIBLE_ITEMS;
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        stopScrolling();
        itemViews.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at index and tells the changing listeners at once if it differs from the
     * current one. Does nothing while no adapter is set or the index is outside it.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount())
            return;
        stopScrolling();
        invalidate();
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, index);
        }
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners))
            listener.onChanged(this, oldValue, newValue);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** Height of one row: that of the first item view, and at least MIN_ITEM_HEIGHT dp. */
    private int getItemHeight() {
        int min = (int) (MIN_ITEM_HEIGHT * getResources().getDisplayMetrics().density);
        if (itemHeight == 0 && getItemsCount() > 0) {
            View view = getItemView(0);
            if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = Math.max(min, view.getMeasuredHeight());
            }
        }
        return itemHeight > 0 ? itemHeight : min;
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, null);
            if (view != null)
                itemViews.put(index, view);
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int h = getItemHeight();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centre = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (count > 0 && width > 0) {
            int current = Math.min(currentItem, count - 1);
            int rows = (int) (centre / h) + 2;
            for (int i = Math.max(0, current - rows); i <= Math.min(count - 1, current + rows); i++) {
                View view = getItemView(i);
                if (view == null)
                    continue;
                if (view.getWidth() != width || view.getHeight() != h) {
                    view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                    view.layout(0, 0, width, h);
                }
                canvas.save();
                canvas.translate(getPaddingLeft(), centre - h / 2f + (i - current) * h - offset);
                view.draw(canvas);
                canvas.restore();
            }
        }
        shade.setBounds(0, 0, getWidth(), getHeight());
        shade.draw(canvas);
        canvas.drawLine(0, centre - h / 2f, getWidth(), centre - h / 2f, linePaint);
        canvas.drawLine(0, centre + h / 2f, getWidth(), centre + h / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0)
            return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopScrolling();
            if (getParent() != null)
                getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!gestures.onTouchEvent(event)
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL))
            settle();
        return true;
    }

    /**
     * Moves the rows up by dy pixels (down if negative), stepping the current item whenever the
     * centre row passes half a row, and stopping at the first and last items.
     * @return true when the wheel stopped at an end
     */
    private boolean scrollRows(float dy) {
        int count = getItemsCount();
        if (count == 0)
            return true;
        int h = getItemHeight();
        int old = currentItem;
        int item = Math.min(currentItem, count - 1);
        offset += dy;
        while (offset > h / 2f && item < count - 1) {
            item++;
            offset -= h;
        }
        while (offset < -h / 2f && item > 0) {
            item--;
            offset += h;
        }
        boolean atEnd = (item == 0 && offset < 0) || (item == count - 1 && offset > 0);
        if (atEnd)
            offset = 0;
        invalidate();
        if (item != old) {
            currentItem = item;
            notifyChangingListeners(old, item);
        }
        return atEnd;
    }

    /** Scrolls the rows back so that the current item sits exactly in the centre row. */
    private void settle() {
        int distance = Math.round(offset);
        if (distance == 0) {
            offset = 0;
            invalidate();
            return;
        }
        lastScrollY = 0;
        settling = true;
        scroller.startScroll(0, 0, 0, -distance, SETTLE_DURATION);
        postOnAnimation(animation);
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(animation);
        settling = false;
        offset = 0;
    }

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            boolean atEnd = scrollRows(y - lastScrollY);
            lastScrollY = y;
            if (more && !(atEnd && !settling)) {
                postOnAnimation(this);
            } else if (settling) {
                settling = false;
                offset = 0;
                invalidate();
            } else {
                scroller.forceFinished(true);
                settle();
            }
        }
    };
}
