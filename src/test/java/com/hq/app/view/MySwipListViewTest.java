/*
 * Checks MySwipListView's two pull gestures on a three-row list laid out at 480 by 800 pixels. The
 * listener writes each callback into calls, whose toString the tests compare, so both the
 * callbacks made and their order are checked. layout() measures and places the list at that fixed
 * size; it runs after setup, after each drag and after load-more is enabled, so every gesture
 * starts from an up-to-date layout.
 */
package com.hq.app.view;

import android.view.View;
import android.widget.ArrayAdapter;

import com.hq.app.AppTest;
import com.hq.app.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class MySwipListViewTest {

    private final List<String> calls = new ArrayList<>();
    private MySwipListView list;

    @Before
    public void setUp() {
        // Built with an empty attribute set, as if inflated with no XML attributes.
        list = new MySwipListView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        list.setXListViewListener(new MySwipListView.IXListViewListener() {
            public void onRefresh() { calls.add("refresh"); }
            public void onLoadMore() { calls.add("loadMore"); }
        });
        // The first layout gives the list its size and rows before any touch is sent.
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void drag(float fromY, float toY) {
        AppTest.drag(list, fromY, toY);
        // The list is laid out again after each drag, so the next gesture starts from current
        // positions.
        layout();
    }

    @Test
    public void pullDownAtTheTopCallsOnRefresh() {
        drag(50, 450);
        // A downward pull from y 50 to y 450 with the list at its top gives exactly one refresh;
        // stopRefresh then ends that refresh.
        assertEquals("[refresh]", calls.toString());
        list.stopRefresh();
    }

    @Test
    public void pullUpAtTheEndCallsOnLoadMoreOnlyWhenEnabled() {
        // With only three rows the list is already at its end, yet an upward pull makes no call
        // while load-more is off.
        drag(450, 50);
        assertEquals("[]", calls.toString());
        list.setPullLoadEnable(true);
        // Enabling load-more is followed by a new layout before the second upward pull, which then
        // gives one loadMore.
        layout();
        drag(450, 50);
        assertEquals("[loadMore]", calls.toString());
    }
}
