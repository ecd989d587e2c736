/*
 * Checks the user's fans screen: the seeded fans of the logged-in user, the empty view for a
 * seeded user with none, and a pull-to-refresh that clears the old rows before the first page
 * returns. Rows are built through the adapter, so they can be read whether or not the list has
 * laid them out.
 */
package com.hq.app.fans;

import android.view.View;
import android.widget.ListView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.fans.MyFansFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyFansTest extends AppTest {

    @Test
    public void showsTheUsersWhoSignedUpWithMyInviteCode() throws Exception {
        final MyFansFragment fans = openFans(logIn());
        final ListView list = (ListView) fans.getView().findViewById(R.id.square_list);
        // This user has two seeded fans; rows are read in adapter order.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("王芳", text(row, R.id.tv_user_name));
        assertEquals("2016-05-12 19:05", text(row, R.id.tv_time));
        assertEquals("李华", text(list.getAdapter().getView(1, null, list), R.id.tv_user_name));
    }

    @Test
    public void noFansShowsTheEmptyView() throws Exception {
        // A second seeded account that has no fans.
        final MyFansFragment fans = openFans(logIn("13800000002", SEEDED_PASSWORD));
        waitFor(() -> fans.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(fans.getView(), R.id.ll_empty_text));
        // The list is hidden while the empty view shows.
        assertEquals(View.GONE, fans.getView().findViewById(R.id.square_list).getVisibility());
    }

    @Test
    public void pullingDownClearsTheOldRowsUntilTheFirstPageComesAgain() throws Exception {
        final MyFansFragment fans = openFans(logIn());
        final ListView list = (ListView) fans.getView().findViewById(R.id.square_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Dragging the pull-to-refresh layout down from y 10 to y 400 starts a reload.
        drag(fans.getView().findViewById(R.id.ptrl_sv), 10, 400);
        // The next frame, before the first page has come again, shows none of the old rows.
        frame(list);
        assertNull(find(list, "王芳"));
        // The first page then comes back with the same two rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    private static MyFansFragment openFans(MainActivity main) {
        main.findViewById(R.id.my_fans_ll).performClick();
        return opened(main, MyFansFragment.class);
    }
}
