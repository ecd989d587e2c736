/*
 * Covers the local services tab: what it shows once open, where an ad row, a banner page and the
 * shop list lead, and how pulling up and down pages its list. localList is the shared way in, also
 * used by LocalCateTest, and returns once the list holds more than its leading row.
 */
package com.hq.app.local;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.cate.LocalCateFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.search.SearchResultFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.app.home.Feeds;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocalServiceTest extends AppTest {

    @Test
    public void localTabShowsItsCityAndAdsAndOpensAnAdWithoutLogIn() throws Exception {
        MainActivity main = launch();
        RecyclerView list = localList(main);
        assertEquals("广州市", text(main.findViewById(R.id.main_content), R.id.tv_city));
        assertEquals(4, ((GridView) main.findViewById(R.id.gv_local_service_menu)).getAdapter().getCount());
        // One leading row plus three ads.
        assertEquals(1 + 3, list.getAdapter().getItemCount());
        assertEquals("同城搬家 价格透明", text(Feeds.row(list, 1), R.id.title));
        // The ad opens its detail while signed out. The detail's WebView is loaded with HTML data,
        // not a URL, and that data carries the ad's title.
        Feeds.row(list, 1).findViewById(R.id.ll_root).performClick();
        final ZhuanDetailFragment detail = opened(main, ZhuanDetailFragment.class);
        final WebView page = (WebView) detail.getView().findViewById(R.id.webview_detail_zhuan);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("同城搬家"));

        // Fetching row 0 first.
        Feeds.row(list, 0);
        Feeds.bannerPage(main.findViewById(R.id.local_service_rv), 0).performClick();
        // The banner page opens a search with its keyword already in the search field.
        assertEquals("搬家", text(opened(main, SearchResultFragment.class).getView(), R.id.search_et));
        ListView shops = (ListView) main.findViewById(R.id.lv_ad);
        shops.performItemClick(shops.getChildAt(0), 0, 0);
        LocalCateFragment cate = opened(main, LocalCateFragment.class);
        assertEquals("家政保洁", text(cate.getView(), R.id.top_menu_text_title));
        // Unlike the first shop, the second leads to the login screen while signed out.
        shops.performItemClick(shops.getChildAt(1), 1, 1);
        opened(main, UserLoginFragment.class);
    }

    @Test
    public void pullUpPagesToTheLastPageAndPullDownReloads() throws Exception {
        // Ten more ads make 13 in all, paged as 10 then 3. Traced below: 1+10 at start, 1+13 after
        // a pull up, still 1+13 after another because no page is left, 1+10 after a pull down,
        // which goes back to the first page, and 1+13 again on the next pull up.
        Feeds.addAds(server, "21", "保洁服务", 10);
        MainActivity main = launch();
        RecyclerView list = localList(main);
        PullToRefreshLayout layout = (PullToRefreshLayout) main.findViewById(R.id.ptrl_sv);
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        assertEquals(1 + 13, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        assertEquals(1 + 13, list.getAdapter().getItemCount());
        Feeds.pullDown(layout, list);
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        assertEquals(1 + 13, list.getAdapter().getItemCount());
    }

    /** Opens the local services tab and waits for its list. */
    static RecyclerView localList(final MainActivity main) throws Exception {
        ((RadioButton) main.findViewById(R.id.tab_local)).setChecked(true);
        // The view is absent until the tab's fragment is in place, and a count above 1 means at
        // least one ad arrived after the leading row.
        waitFor(() -> main.findViewById(R.id.local_service_rv) != null
                && ((RecyclerView) main.findViewById(R.id.local_service_rv)).getAdapter().getItemCount() > 1);
        return (RecyclerView) main.findViewById(R.id.local_service_rv);
    }
}
