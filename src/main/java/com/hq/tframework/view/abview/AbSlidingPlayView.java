package com.hq.tframework.view.abview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-playing banner: a ViewPager of the added pages, with a row of dots over its bottom edge marking the current
 * page. startPlay() turns the pages every sleep time; play type 1 goes on from the last page to the first, any other
 * type turns back at either end.
 */
public class AbSlidingPlayView extends FrameLayout {

    private final List<View> pages = new ArrayList<View>();
    private final ViewPager viewPager;
    private final LinearLayout pageLine;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AbOnItemClickListener onItemClickListener;
    private int playType = 1;
    private int sleepTime = 5000;
    private boolean playing;
    private int direction = 1;

    private final Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + direction;
                if (next >= count || next < 0) {
                    if (playType == 1) {
                        next = 0;
                    } else {
                        direction = -direction;
                        next = viewPager.getCurrentItem() + direction;
                    }
                }
                viewPager.setCurrentItem(next, true);
            }
            handler.postDelayed(this, sleepTime);
        }
    };

    public AbSlidingPlayView(Context context) {
        this(context, null);
    }

    public AbSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = pages.get(position);
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages that were removed must leave the pager; the others are asked for again.
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageLine();
                if (playing) {
                    // A page turned by hand gets a full sleep time too.
                    handler.removeCallbacks(playRunnable);
                    handler.postDelayed(playRunnable, sleepTime);
                }
            }
        });
        super.addView(viewPager, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageLine = new LinearLayout(context);
        int pad = dip(8);
        pageLine.setPadding(pad, pad, pad, pad);
        super.addView(pageLine, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    /** Horizontal gravity of the dots along the bottom edge, e.g. Gravity.CENTER_HORIZONTAL. */
    public void setPageLineHorizontalGravity(int gravity) {
        LayoutParams lp = (LayoutParams) pageLine.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        pageLine.setLayoutParams(lp);
    }

    /** Number of pages held. */
    public int getCount() {
        return pages.size();
    }

    /** Appends the pages; a page's index for the item click listener is its place in the order of adding. */
    public void addViews(List<View> views) {
        pages.addAll(views);
        viewPager.getAdapter().notifyDataSetChanged();
        updatePageLine();
    }

    /** Removes the pages only; the pager and the dots stay, ready for addViews. */
    @Override
    public void removeAllViews() {
        pages.clear();
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        direction = 1;
        updatePageLine();
    }

    public void startPlay() {
        playing = true;
        handler.removeCallbacks(playRunnable);
        handler.postDelayed(playRunnable, sleepTime);
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(playRunnable);
    }

    /** Reports a tapped page by its index. */
    public void setOnItemClickListener(AbOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            handler.removeCallbacks(playRunnable);
            handler.postDelayed(playRunnable, sleepTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer pauses while the banner is off screen; playing is kept for a later attach.
        handler.removeCallbacks(playRunnable);
        super.onDetachedFromWindow();
    }

    /** One dot per page, the current one white. */
    private void updatePageLine() {
        int count = pages.size();
        if (pageLine.getChildCount() != count) {
            pageLine.removeAllViews();
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip(6), dip(6));
                lp.leftMargin = lp.rightMargin = dip(3);
                pageLine.addView(dot, lp);
            }
        }
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            pageLine.getChildAt(i).setBackground(circle);
        }
        // A single page needs no dots.
        pageLine.setVisibility(count > 1 ? VISIBLE : GONE);
    }

    private int dip(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
