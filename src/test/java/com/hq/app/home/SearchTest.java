/*
 * Checks search from the home search bar: results are the ads whose titles hold the keyword, a
 * miss shows the empty view, a past keyword returns as a history tag that searches again, results
 * page by pulling up, and a blank keyword stops at a hint. search() drives the search screen and
 * waits for either rows or the empty view, so a test can start from either outcome.
 */
package com.hq.app.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.search.SearchFragment;
import com.hq.app.fragment.search.SearchResultFragment;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    @Test
    public void aKeywordFindsTheAdsWhoseTitleHoldsItAndStaysInTheHistory() throws Exception {
        MainActivity main = launch();
        SearchResultFragment result = search(main, "火锅");
        RecyclerView list = (RecyclerView) result.getView().findViewById(R.id.rv_search);
        // Only one seeded ad has this keyword in its title.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("川味火锅 全场八折", text(Feeds.row(list, 0), R.id.title));

        // The second search is typed into the result screen itself, not into a new search screen.
        type(result, R.id.search_et, "不存在的广告");
        // The server answers one call at a time, under its lock: holding it keeps the reply back.
        synchronized (server) {
            click(result, R.id.tv_search);
            // The old results leave the list at once; none stays to be tapped before the reply.
            waitFor(() -> list.getChildCount() == 0);
        }
        // After the reply, the empty view shows its no-data text.
        waitFor(() -> result.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(result.getView(), R.id.ll_empty_text));

        main.findViewById(R.id.ll_search).performClick();
        SearchFragment again = opened(main, SearchFragment.class);
        ViewGroup tags = (ViewGroup) again.getView().findViewById(R.id.ftl_search_history);
        // The earlier keyword is kept as a history tag at child index 1.
        assertEquals("火锅", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        SearchResultFragment fromTag = opened(again.getActivity(), SearchResultFragment.class);
        // Tapping the tag opens the results with its keyword filled in.
        assertEquals("火锅", text(fromTag.getView(), R.id.search_et));
    }

    @Test
    public void searchPagesToTheLastPage() throws Exception {
        // Twelve ads share this title prefix, so the search finds 12.
        Feeds.addAds(server, "11", "新品推荐", 12);
        MainActivity main = launch();
        SearchResultFragment result = search(main, "新品推荐");
        RecyclerView list = (RecyclerView) result.getView().findViewById(R.id.rv_search);
        PullToRefreshLayout layout = (PullToRefreshLayout) result.getView().findViewById(R.id.ptrl_sv);
        // The first page holds 10 results.
        assertEquals(10, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        // The next page brings the last 2.
        assertEquals(12, list.getAdapter().getItemCount());
        Feeds.pullUp(layout, list);
        // There are no more pages, so the count holds.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aBlankKeywordOnlyShowsAHint() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.ll_search).performClick();
        SearchFragment search = opened(main, SearchFragment.class);
        // A keyword of only spaces counts as blank.
        type(search, R.id.et_search_keyword, "  ");
        click(search, R.id.tv_search_go);
        assertEquals(search.getString(R.string.search_keyword_empty), toast());
        // Apart from the toast, no activity is started.
        assertNull(shadowOf(search.getActivity()).getNextStartedActivity());
    }

    /** Opens search from the home search bar, searches the keyword and waits for the results. */
    private static SearchResultFragment search(MainActivity main, String keyword) throws Exception {
        main.findViewById(R.id.ll_search).performClick();
        SearchFragment search = opened(main, SearchFragment.class);
        type(search, R.id.et_search_keyword, keyword);
        click(search, R.id.tv_search_go);
        final SearchResultFragment result = opened(search.getActivity(), SearchResultFragment.class);
        // Either outcome ends the wait: rows for a hit, or the empty view for a miss.
        waitFor(() -> ((RecyclerView) result.getView().findViewById(R.id.rv_search)).getAdapter().getItemCount() > 0
                || result.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        return result;
    }
}
