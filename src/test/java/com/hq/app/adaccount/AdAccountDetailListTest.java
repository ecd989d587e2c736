/*
 * Follows a logged-in user from the ad account list into one ad's detail and its hit records. The
 * first test shares the third ad ten times, opens its records, checks the first page, drags up to
 * load one more record, opens it, then stops the server and hands the list to MyWalletTest's
 * refresh helper. The second test opens the second ad and expects the empty view in place of the
 * list. Row positions and counts follow the seed data of the server that AppTest starts.
 */
package com.hq.app.adaccount;

import android.view.View;
import android.widget.ListView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.adaccount.AdAccountDetailListFragment;
import com.hq.app.fragment.adaccount.AdAccountFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.wallet.MyWalletTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A screen tall enough for a whole page of records, so that pulling up at its end loads the next. */
@Config(qualifiers = "w360dp-h3000dp")
public class AdAccountDetailListTest extends AppTest {

    /**
     * Title of the seeded ad; each of its record rows starts with it.
     */
    private static final String CLASS = "少儿英语暑期班招生";

    @Test
    public void hitRecordsOfMyAdPageAndOpenTheAd() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.my_ad_account_ll).performClick();
        AdAccountFragment ads = opened(main, AdAccountFragment.class);
        final ListView list = (ListView) ads.getView().findViewById(R.id.square_list);
        // The seed holds three ads; index 2 is the one with records.
        waitFor(() -> list.getChildCount() == 3);
        // View, position and id all 2 select the third ad.
        list.performItemClick(list.getChildAt(2), 2, 2);
        ZhuanDetailFragment detail = opened(ads.getActivity(), ZhuanDetailFragment.class);
        for (int i = 0; i < 10; i++) {
            click(detail, R.id.ll_wx_share);
            // Waits for the dialog each share opened to close before the next press.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }

        list.getChildAt(2).findViewById(R.id.tv_detail).performClick();
        AdAccountDetailListFragment hits = opened(ads.getActivity(), AdAccountDetailListFragment.class);
        assertEquals(hits.getString(R.string.txt_user_ggmx), text(hits.getActivity().getWindow().getDecorView(), R.id.pop_title));
        final ListView records = (ListView) hits.getView().findViewById(R.id.square_list);
        // A full first page of 10 rows; the tall screen from @Config lets all of them exist as
        // children.
        waitFor(() -> records.getChildCount() == 10);
        assertEquals(CLASS + " 张小明", record(records.getChildAt(0)));
        // Pulls up 500 px from y 1000 on the pull-to-refresh container; one more row, the next
        // page, is expected.
        drag(hits.getView().findViewById(R.id.ptrl_sv), 1000, 500);
        waitFor(() -> records.getChildCount() == 11);
        assertEquals(CLASS + " 李华", record(records.getChildAt(10)));
        assertEquals("2016-05-23 09:15", text(records.getChildAt(10), R.id.tv_wallet_time));

        // Tapping a record opens its ad, titled with the ad name alone.
        records.performItemClick(records.getChildAt(10), 10, 10);
        detail = opened(hits.getActivity(), ZhuanDetailFragment.class);
        assertEquals(CLASS, text(detail.getActivity().getWindow().getDecorView(), R.id.pop_title));

        // The helper then works on a list whose server no longer answers.
        server.stop();
        MyWalletTest.refreshAndPressARow(hits.getView().findViewById(R.id.ptrl_sv), records);
    }

    @Test
    public void anAdWithoutRecordsShowsTheEmptyView() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.my_ad_account_ll).performClick();
        AdAccountFragment ads = opened(main, AdAccountFragment.class);
        final ListView list = (ListView) ads.getView().findViewById(R.id.square_list);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).findViewById(R.id.tv_detail).performClick();
        final AdAccountDetailListFragment hits = opened(ads.getActivity(), AdAccountDetailListFragment.class);
        // Waits on the empty view, not a row count, since a list with no records gains no
        // children.
        waitFor(() -> hits.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(hits.getView(), R.id.ll_empty_text));
        // The list itself is hidden, not only empty.
        assertEquals(View.GONE, hits.getView().findViewById(R.id.square_list).getVisibility());
    }

    private static String record(View row) {
        // Title and price text joined by one space.
        return text(row, R.id.tv_wallet_title) + " " + text(row, R.id.tv_wallet_price);
    }
}
