/*
 * Opens the first home category and checks its screen: its ads, switching category in place from
 * the grid menu or a shop entry, paging by pulling up, and the login redirect for a guest who
 * tries to publish. Item counts add 1 for the list's header. Extra ads are seeded with
 * Feeds.addAds before the screen opens, so there is more than one page to fill.
 */
package com.hq.app.home;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.cate.HomeCateFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeCateTest extends AppTest {

    @Test
    public void aCategoryShowsItsAdsAndSwitchesSubCategoryInPlace() throws Exception {
        HomeCateFragment cate = openFirstCategory();
        final RecyclerView list = (RecyclerView) cate.getView().findViewById(R.id.main_rv);
        assertEquals("美食餐饮", text(cate.getView(), R.id.top_menu_text_title));
        // One header plus the category's two seeded ads.
        assertEquals(1 + 2, list.getAdapter().getItemCount());
        assertEquals("生日蛋糕 提前一天预订", text(Feeds.row(list, 1), R.id.title));
        GridView menu = (GridView) cate.getView().findViewById(R.id.gv_home_cate_menu);
        // The menu has four entries; position 2 below is the third.
        assertEquals(4, menu.getAdapter().getCount());
        // The server answers one call at a time, under its lock: holding it keeps the reply back.
        synchronized (server) {
            menu.performItemClick(menu.getChildAt(2), 2, 2);
            // The old category's rows leave the list at once; none stays to be tapped before the reply.
            waitFor(() -> list.getChildCount() == 1);
        }
        // After the reply, the new category shows its single seeded ad under the header.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1);
        assertEquals("数码家电", text(cate.getView(), R.id.top_menu_text_title));
        assertEquals("手机以旧换新 最高抵800元", text(Feeds.row(list, 1), R.id.title));
        ListView shops = (ListView) cate.getView().findViewById(R.id.lv_ad);
        assertEquals(2, shops.getAdapter().getCount());
        // Tapping the first shop entry switches back to the first category within the same screen.
        shops.performItemClick(shops.getChildAt(0), 0, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2);
        assertEquals("美食餐饮", text(cate.getView(), R.id.top_menu_text_title));
        // No user is logged in, so publishing leads to the login screen.
        click(cate, R.id.ll_release);
        opened(cate.getActivity(), UserLoginFragment.class);
    }

    @Test
    public void pullUpPagesToTheLastPageAndASwitchedCategoryPagesFromItsStart() throws Exception {
        // Twelve more ads in category 11 make fourteen with the two seeded.
        Feeds.addAds(server, "11", "新品推荐", 12);
        HomeCateFragment cate = openFirstCategory();
        final RecyclerView list = (RecyclerView) cate.getView().findViewById(R.id.main_rv);
        PullToRefreshLayout layout = (PullToRefreshLayout) cate.getView().findViewById(R.id.ptrl_sv);
        // The first page holds the header plus 10 ads.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        // The second page brings the last 4 ads, for 14 in all.
        assertEquals(1 + 14, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        // A pull past the last page adds nothing.
        assertEquals(1 + 14, list.getAdapter().getItemCount());

        // Twelve ads for category 13 as well, which with its one seeded ad makes 13.
        Feeds.addAds(server, "13", "数码新品", 12);
        // Scrolls back to the header, where the menu sits, so the menu's child can be clicked.
        Feeds.row(list, 0);
        GridView menu = (GridView) cate.getView().findViewById(R.id.gv_home_cate_menu);
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        // The switch starts again from a first page of 10 instead of carrying on the old
        // category's paging.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 10);
        Feeds.pullUp(layout, list);
        // The next page brings the last 3, giving 1 + 13.
        assertEquals(1 + 13, list.getAdapter().getItemCount());
    }

    /** Taps the home menu's first category (美食餐饮) and waits for its list. */
    private static HomeCateFragment openFirstCategory() throws Exception {
        // Waiting for the home list first makes sure the menu has been filled before it is tapped.
        MainActivity main = launch();
        HomeFeedTest.homeList(main);
        GridView menu = (GridView) main.findViewById(R.id.gv_menu);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        final HomeCateFragment cate = opened(main, HomeCateFragment.class);
        waitFor(() -> ((RecyclerView) cate.getView().findViewById(R.id.main_rv)).getAdapter().getItemCount() > 1);
        return cate;
    }
}
