package com.hq.app.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Field;

import server.ApiServer;

import static com.hq.app.AppTest.waitFor;

/**
 * Steps on the feed screens shared by the home, local and business tests: pulling a list as a finger would,
 * tapping a row of a RecyclerView, and setting up the server's data for a case the seed does not hold.
 */
public class Feeds {

    /** Scrolls the list to its top, drags down, and waits until the reload has answered. */
    public static void pullDown(PullToRefreshLayout layout, final RecyclerView list) throws Exception {
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        drag(layout, 20, layout.getHeight() - 20);
    }

    /** Scrolls the list to its end, drags up, and waits until the next page has answered. */
    public static void pullUp(PullToRefreshLayout layout, final RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        drag(layout, layout.getHeight() - 20, 20);
    }

    private static void drag(final ViewGroup layout, float fromY, float toY) throws Exception {
        AppTest.drag(layout, fromY, toY);
        // The list stays shifted, under its "loading" text, until the screen finishes the refresh or load.
        waitFor(() -> {
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i).getTranslationY() != 0) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The view of the list's row at the adapter position (headers count), scrolled into sight. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The banner's page at the position, turned to as a finger would, for a tap. */
    public static View bannerPage(View root, int position) throws Exception {
        final ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.main_adlist_1)).getChildAt(0);
        pager.setCurrentItem(position, false);
        waitFor(() -> shown(pager) != null);
        return shown(pager);
    }

    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() && pager.getChildAt(i).getWidth() > 0) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The server's data, to set up a case its seed does not hold. */
    public static JsonObject data(ApiServer server) throws Exception {
        Field db = ApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(server);
    }

    /** Adds count public ads of the category, titled prefix + number, as users publish them. */
    public static void addAds(ApiServer server, String cateId, String prefix, int count) throws Exception {
        JsonArray ads = data(server).getAsJsonArray("zhuan");
        for (int i = 1; i <= count; i++) {
            JsonObject ad = new JsonObject();
            for (String[] kv : new String[][]{{"id", String.valueOf(100 + ads.size())}, {"uid", "2"}, {"cate_id", cateId}, {"title", prefix + i},
                    {"img", "/img/placeholder/gray.png"}, {"info", "<p>" + prefix + i + "</p>"}, {"status", "1"},
                    {"apply_status", "1"}, {"is_hots", "0"}, {"hits", "0"}, {"shares", "0"}}) {
                ad.addProperty(kv[0], kv[1]);
            }
            ad.add("img_list", new JsonArray());
            ads.add(ad);
        }
    }
}
