/*
 * Checks the home tab as a guest and after log-in: its menu, slots and first page of ads, paging
 * by pulling up, reloading by pulling down, and a home without its second slot list. A guest's
 * taps on an ad or the top-right button lead to login; once logged in, the same taps open the ad
 * and the messages. Item counts add 1 for the list's header.
 */
package com.hq.app.home;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.message.MessageFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeFeedTest extends AppTest {

    @Test
    public void homeShowsItsSlotsAndAdsAndOpensAnAdOrTheMessagesAfterLogIn() throws Exception {
        MainActivity main = launch();
        RecyclerView list = homeList(main);
        // The menu holds four home categories.
        assertEquals(4, ((GridView) main.findViewById(R.id.gv_menu)).getAdapter().getCount());
        assertEquals("热门美食", text(main.findViewById(R.id.main_rv), R.id.tv_top_left));
        assertEquals("手机换新", text(main.findViewById(R.id.main_rv), R.id.tv_bottom_right));
        // The header plus the five seeded ads.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        assertEquals("生日蛋糕 提前一天预订", text(Feeds.row(list, 1), R.id.title));
        // A guest who taps an ad is sent to log in.
        Feeds.row(list, 1).findViewById(R.id.ll_root).performClick();
        opened(main, UserLoginFragment.class);
        main.findViewById(R.id.topright).performClick();
        opened(main, UserLoginFragment.class);

        // logIn() hands back the main activity used from here on.
        main = logIn();
        ((RadioButton) main.findViewById(R.id.tab_home)).setChecked(true);
        list = homeList(main);
        // Logged in, the same row opens the ad's detail.
        Feeds.row(list, 1).findViewById(R.id.ll_root).performClick();
        opened(main, ZhuanDetailFragment.class);
        main.findViewById(R.id.topright).performClick();
        opened(main, MessageFragment.class);
    }

    @Test
    public void pullUpPagesToTheLastPageAndPullDownReloads() throws Exception {
        // Twelve added ads plus the five seeded make 17.
        Feeds.addAds(server, "11", "新品推荐", 12);
        MainActivity main = launch();
        RecyclerView list = homeList(main);
        PullToRefreshLayout layout = (PullToRefreshLayout) main.findViewById(R.id.ptrl_sv);
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        // The second page brings the last 7: 10 + 7 = 17.
        assertEquals(1 + 17, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        // Nothing is left to page, so the count holds.
        assertEquals(1 + 17, list.getAdapter().getItemCount());
        Feeds.pullDown(layout, list);
        // Pulling down drops the list back to a first page of 10.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        // Paging carries on again from the reloaded first page.
        assertEquals(1 + 17, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutAReleaseSlotTheHomeStillShowsItsAds() throws Exception {
        // Empties the home's second slot list before launch.
        Feeds.data(server).getAsJsonObject("slots").getAsJsonObject("home").add("ad_list2", new JsonArray());
        MainActivity main = launch();
        RecyclerView list = homeList(main);
        // The ads and the first slot still show.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        assertEquals("热门美食", text(main.findViewById(R.id.main_rv), R.id.tv_top_left));
    }

    /** The home tab's list, once its first page has come. */
    static RecyclerView homeList(final MainActivity main) throws Exception {
        // More than one item means the first page of ads has arrived under the header.
        waitFor(() -> main.findViewById(R.id.main_rv) != null
                && ((RecyclerView) main.findViewById(R.id.main_rv)).getAdapter().getItemCount() > 1);
        return (RecyclerView) main.findViewById(R.id.main_rv);
    }
}
