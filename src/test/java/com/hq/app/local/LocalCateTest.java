/*
 * Opens a local category from the local tab's menu, pages its list, then switches to another
 * category from the shop list and to a sub-category from the grid. It checks each time that the
 * list and the title change within the same fragment. The switch happens while the test holds the
 * server's lock, which freezes the moment between tap and reply. A final row tap, made while
 * signed out, ends on the login screen.
 */
package com.hq.app.local;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.cate.LocalCateFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.app.home.Feeds;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LocalCateTest extends AppTest {

    @Test
    public void aLocalCategorySwitchesSubCategoriesInPlaceAndPages() throws Exception {
        // Ten extra ads in category 21 fill the first page, so a pull up has more to load. The
        // leading 1 in each count is the row before the ads.
        Feeds.addAds(server, "21", "保洁服务", 10);
        MainActivity main = launch();
        LocalServiceTest.localList(main);
        GridView tabMenu = (GridView) main.findViewById(R.id.gv_local_service_menu);
        tabMenu.performItemClick(tabMenu.getChildAt(0), 0, 0);
        LocalCateFragment cate = opened(main, LocalCateFragment.class);
        final RecyclerView list = (RecyclerView) cate.getView().findViewById(R.id.local_service_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 10);
        assertEquals("家政保洁", text(cate.getView(), R.id.top_menu_text_title));
        Feeds.pullUp((PullToRefreshLayout) cate.getView().findViewById(R.id.ptrl_sv), list);
        // Paging adds a single row, 1 + 10 becoming 1 + 11, and that new last row is the one whose
        // title is checked.
        assertEquals(1 + 11, list.getAdapter().getItemCount());
        assertEquals("家庭保洁 新客立减30元", text(Feeds.row(list, 11), R.id.title));

        Feeds.row(list, 0);
        ListView shops = (ListView) cate.getView().findViewById(R.id.lv_ad);
        // The server answers one call at a time, under its lock: holding it keeps the reply back.
        synchronized (server) {
            shops.performItemClick(shops.getChildAt(0), 0, 0);
            // The old category's rows leave the list at once; none stays to be tapped before the reply.
            waitFor(() -> list.getChildCount() == 1);
        }
        // Once the lock is released the reply lands: the new category holds one ad and the title
        // switches with it.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1);
        assertEquals("维修安装", text(cate.getView(), R.id.top_menu_text_title));
        assertEquals("空调清洗 上门服务", text(Feeds.row(list, 1), R.id.title));
        GridView menu = (GridView) cate.getView().findViewById(R.id.gv_local_menu);
        // The sub-category grid is tapped at position 2, and the wait is on the row's text because
        // the item count may not change.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        waitFor(() -> "同城搬家 价格透明".equals(text(Feeds.row(list, 1), R.id.title)));
        assertEquals("搬家物流", text(cate.getView(), R.id.top_menu_text_title));
        Feeds.row(list, 1).findViewById(R.id.ll_root).performClick();
        opened(cate.getActivity(), UserLoginFragment.class);
    }
}
