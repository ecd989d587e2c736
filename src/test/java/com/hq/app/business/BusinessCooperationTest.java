/*
 * Checks the business tab's article list against the seeded server data: article rows under a
 * banner header, a tap opening the article's web page, the list with no banners, and the empty
 * state when both lists are cleared. Each variant empties arrays in the server's data before
 * launch(), so the screen loads the changed data.
 */
package com.hq.app.business;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.WebViewFragment;
import com.hq.app.home.Feeds;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BusinessCooperationTest extends AppTest {

    @Test
    public void articlesListUnderTheBannerAndOpenTheirPage() throws Exception {
        MainActivity main = launch();
        ListView list = articles(main);
        // The banner is the list's only header, so the first article is child 1.
        assertEquals(1, list.getHeaderViewsCount());
        View first = list.getChildAt(1);
        assertEquals("【区域代理】", text(first, R.id.tv_protocol_name));
        assertEquals("城市合伙人火热招募", text(first, R.id.tv_protocol_type));
        assertEquals("零投资，转发即可赚取收益", text(first, R.id.tv_business_abst));
        // The click is given position 1, which counts the header, and must still open the first
        // article.
        list.performItemClick(first, 1, 0);
        WebViewFragment page = opened(main, WebViewFragment.class);
        assertEquals("【区域代理】城市合伙人火热招募", text(page.getActivity().getWindow().getDecorView(), R.id.pop_title));
        // The page URL is the configured api_url with the article's path appended.
        assertEquals(main.getString(R.string.api_url) + "/page/article1.html",
                shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void withoutBannersTheFirstRowOpensTheFirstArticle() throws Exception {
        // Emptying the banner list before launch leaves the article list with no header.
        Feeds.data(server).getAsJsonObject("articles").add("ad_list", new JsonArray());
        MainActivity main = launch();
        ListView list = articles(main);
        assertEquals(0, list.getHeaderViewsCount());
        // With no header, position 0 must map to that same first article, not to the row after it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        WebViewFragment page = opened(main, WebViewFragment.class);
        assertEquals("【区域代理】城市合伙人火热招募", text(page.getActivity().getWindow().getDecorView(), R.id.pop_title));
    }

    @Test
    public void withNoArticlesAndNoBannersItSaysSo() throws Exception {
        JsonObject articles = Feeds.data(server).getAsJsonObject("articles");
        articles.add("ad_list", new JsonArray());
        // With both the banners and the articles emptied, the tab has nothing to show.
        articles.add("text_list", new JsonArray());
        final MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_business)).setChecked(true);
        // The empty view is looked up again on each poll, because it exists only once the business
        // tab has been built.
        waitFor(() -> main.findViewById(R.id.ll_empty) != null && main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(main.findViewById(R.id.main_content), R.id.ll_empty_text));
    }

    /** Opens the business tab and waits for its articles. */
    private static ListView articles(final MainActivity main) throws Exception {
        ((RadioButton) main.findViewById(R.id.tab_business)).setChecked(true);
        // At least three laid-out children are needed: the header plus the article rows the tests
        // read.
        waitFor(() -> main.findViewById(R.id.lv_buisness_cooperation) != null
                && ((ListView) main.findViewById(R.id.lv_buisness_cooperation)).getChildCount() >= 3);
        return (ListView) main.findViewById(R.id.lv_buisness_cooperation);
    }
}
