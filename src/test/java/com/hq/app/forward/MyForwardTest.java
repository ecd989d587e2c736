/*
 * Checks the user's forwards screen: its totals, the rows of shared ads with their view counts, a
 * row opening the ad's detail, and a pull-down that clears the old rows until the reload answers.
 * Rows are built through the adapter rather than read from laid-out children.
 */
package com.hq.app.forward;

import android.view.View;
import android.widget.ListView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.forward.MyForwardFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyForwardTest extends AppTest {

    @Test
    public void showsTheAdsIShared_withViewsAndTotals_andARowOpensTheAd() throws Exception {
        final MyForwardFragment forwards = openForwards();
        final ListView list = (ListView) forwards.getView().findViewById(R.id.square_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // There are 17 views in all across the 2 shared ads; the first row alone shows 5.
        assertEquals("17", text(forwards.getView(), R.id.tv_hints_total));
        assertEquals("2", text(forwards.getView(), R.id.tv_ads_total));
        // This row is adapter position 0, the same position the item click below selects.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("家庭保洁 新客立减30元", text(row, R.id.tv_forward_ad_title));
        assertEquals("5", text(row, R.id.tv_forward_ad_hints));

        // Position 0 and id 0 select the cleaning ad shown in the first row.
        list.performItemClick(row, 0, 0);
        ZhuanDetailFragment detail = opened(forwards.getActivity(), ZhuanDetailFragment.class);
        assertEquals("家庭保洁 新客立减30元", text(detail.getActivity().getWindow().getDecorView(), R.id.pop_title));
    }

    @Test
    public void pullingDownClearsTheOldRowsUntilTheFirstPageComesAgain() throws Exception {
        final MyForwardFragment forwards = openForwards();
        final ListView list = (ListView) forwards.getView().findViewById(R.id.square_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // A drag from y 10 to y 400 starts a reload of the first page.
        drag(forwards.getView().findViewById(R.id.ptrl_sv), 10, 400);
        // The next frame, before the first page has come again, shows none of the old rows.
        frame(list);
        assertNull(find(list, "家庭保洁 新客立减30元"));
        // Both ads return with the first page.
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    /** My forwards, from the "me" tab. */
    private static MyForwardFragment openForwards() throws Exception {
        // The default seeded user, who has shared two ads.
        MainActivity main = logIn();
        main.findViewById(R.id.my_forward_ll).performClick();
        return opened(main, MyForwardFragment.class);
    }
}
