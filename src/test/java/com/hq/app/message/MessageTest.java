/*
 * Checks the messages screen reached from the home tab's top-right button after signing in. The
 * tests cover its two rows, deleting one with a swipe and its delete button, and pulling down to
 * load the list again. Another test checks that a pull down clears the old rows before the first
 * page comes back. A third shows the empty view when the fragment is built with null arguments in
 * a PopActivity. drag sends a down, two moves and an up, and rows counts the adapter's items
 * without headers and footers.
 */
package com.hq.app.message;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.activity.PopActivity;
import com.hq.app.fragment.message.MessageFragment;
import com.hq.app.view.MySwipListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MessageTest extends AppTest {

    @Test
    public void listsMyMessages_aSwipedDeleteRemovesARow_andPullingDownBringsItBack() throws Exception {
        MessageFragment messages = openMessages();
        final MySwipListView list = (MySwipListView) messages.getView().findViewById(R.id.collect_list);
        waitFor(() -> rows(list) == 2);
        // Child indexes include the header views, so the first message row sits just after them.
        View first = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("广告审核通过", text(first, R.id.tv_message_title));
        assertEquals("2016-05-02 10:00", text(first, R.id.tv_message_time));

        int y = first.getTop() + first.getHeight() / 2;
        drag(list, list.getWidth() - 10, y, 10, y);
        // A right-to-left swipe leaves the row scrolled by exactly the list's right-view width,
        // which brings its delete button into view.
        assertEquals(list.getRightViewWidth(), first.getScrollX());
        first.findViewById(R.id.tv_message_delete).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("欢迎加入", text(list.getChildAt(list.getHeaderViewsCount()), R.id.tv_message_title));

        // A drag from the top of the list to its bottom is the pull down. The count returning to 2
        // shows that the reload brings back the deleted row.
        drag(list, 100, 10, 100, list.getHeight() - 10);
        waitFor(() -> rows(list) == 2);
    }

    @Test
    public void pullingDownClearsTheOldRowsUntilTheFirstPageComesAgain() throws Exception {
        final MySwipListView list = (MySwipListView) openMessages().getView().findViewById(R.id.collect_list);
        waitFor(() -> rows(list) == 2);
        AppTest.drag(list, 10, list.getHeight() - 10);
        // The next frame, before the first page has come again, shows none of the old rows.
        frame(list);
        assertNull(find(list, "广告审核通过"));
        waitFor(() -> rows(list) == 2);
    }

    @Test
    public void signedOutTheScreenShowsTheEmptyView() {
        // The fragment goes in through PopActivity's static field before the activity is built,
        // which is how the activity gets its content.
        PopActivity.gFragment = MessageFragment.newInstance(null, null);
        PopActivity pop = Robolectric.buildActivity(PopActivity.class).setup().get();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("您还没有任何消息", text(pop.findViewById(R.id.ll_empty), R.id.ll_empty_text));
    }

    /** The messages, from the home tab's top right button. */
    private static MessageFragment openMessages() throws Exception {
        final MainActivity main = logIn();
        ((RadioButton) main.findViewById(R.id.tab_home)).setChecked(true);
        waitFor(() -> main.findViewById(R.id.topright) != null && main.findViewById(R.id.topright).isShown());
        main.findViewById(R.id.topright).performClick();
        return opened(main, MessageFragment.class);
    }

    private static int rows(MySwipListView list) {
        // No adapter yet counts as zero rows; otherwise header and footer views are taken off the
        // list's count.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) throws Exception {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Fraction of the way along the path: 0 for the down, 0.5 and 1 for the two moves, and
            // 1 again for the up, so the gesture ends on the target point. Events are 20 ms apart
            // from one down time.
            float f = Math.min(i, 2) / 2f;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], fromX + (toX - fromX) * f, fromY + (toY - fromY) * f, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // The condition is already true; the call is made for the waiting step itself, not for a
        // check.
        waitFor(() -> true);
    }
}
