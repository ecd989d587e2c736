/*
 * Checks PullToRefreshLayout's pull gestures on a 480 by 800 layout holding one child view. The
 * child reports that it can scroll only downward and only while moreBelow is true, so it always
 * sits at its top and sits at its end whenever moreBelow is false. The refresh listener writes
 * each callback into calls, whose toString the tests compare in order.
 */
package com.hq.external.pulltorefresh;

import android.view.View;

import com.hq.app.AppTest;
import com.hq.app.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PullToRefreshLayoutTest {

    private final List<String> calls = new ArrayList<>();
    private PullToRefreshLayout layout;
    /** Whether the child can still scroll towards its end. */
    private boolean moreBelow;

    @Before
    public void setUp() {
        layout = new PullToRefreshLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean canScrollVertically(int direction) {
                // A positive direction asks about scrolling towards the end; any other direction
                // is always false, so a pull down always starts at the top.
                return direction > 0 && moreBelow;
            }
        };
        child.setClickable(true);
        layout.addView(child);
        layout.setRefreshListener(new BaseRefreshListener() {
            public void refresh() { calls.add("refresh"); }
            public void loadMore() { calls.add("loadMore"); }
        });
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    private void drag(float fromY, float toY) {
        AppTest.drag(layout, fromY, toY);
    }

    @Test
    public void pullDownCallsRefreshOnceUntilFinished() {
        // The second downward pull comes before any finish call and makes no second refresh; after
        // finishRefresh and finishLoadMore a third pull refreshes again.
        drag(100, 500);
        drag(100, 500);
        assertEquals("[refresh]", calls.toString());
        layout.finishRefresh();
        layout.finishLoadMore();
        drag(100, 500);
        assertEquals("[refresh, refresh]", calls.toString());
    }

    @Test
    public void pullUpCallsLoadMoreOnlyAtTheEnd() {
        moreBelow = true;
        // While the child can still scroll down, an upward pull does not count as load-more; once
        // it cannot, the same pull gives one loadMore.
        drag(500, 100);
        assertEquals("[]", calls.toString());
        moreBelow = false;
        drag(500, 100);
        assertEquals("[loadMore]", calls.toString());
    }

    @Test
    public void disabledDirectionsCallNothing() {
        // With both directions turned off, neither pull makes any call.
        layout.setCanRefresh(false);
        layout.setCanLoadMore(false);
        drag(100, 500);
        drag(500, 100);
        assertEquals("[]", calls.toString());
    }
}
