/*
 * Drives the home screen's ad slots in a running MainActivity and checks which screen each slot
 * opens. The first test starts signed out and taps a banner page and four slots. It then signs in
 * and taps again the two slots that led to the login screen. The second test edits the server's
 * home slot data before launch, giving one target an empty value and another "0", and checks that
 * tapping them starts no activity.
 */
package com.hq.app.home;

import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.WebViewFragment;
import com.hq.app.fragment.cate.HomeCateFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.app.fragment.search.SearchResultFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.tframework.utils.SharedPrefsUtil;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SlotRoutingTest extends AppTest {

    @Test
    public void homeSlotsRouteByTheirType() throws Exception {
        MainActivity main = launch();
        HomeFeedTest.homeList(main);
        Feeds.bannerPage(main.findViewById(R.id.main_rv), 1).performClick();
        // Banner page 1 leads to a web page whose window title, not the fragment view, carries the
        // asserted text.
        WebViewFragment page = opened(main, WebViewFragment.class);
        assertEquals("广告代理招募", text(page.getActivity().getWindow().getDecorView(), R.id.pop_title));
        main.findViewById(R.id.ll_company).performClick();
        SearchResultFragment result = opened(main, SearchResultFragment.class);
        assertEquals("火锅", text(result.getView(), R.id.search_et));
        // A search opened from a slot also lands in the saved search history, here as its only
        // entry.
        assertEquals(Collections.singletonList("火锅"), SharedPrefsUtil.getInstance(main).getSearchHistory());
        main.findViewById(R.id.ll_store).performClick();
        HomeCateFragment cate = opened(main, HomeCateFragment.class);
        assertEquals("数码家电", text(cate.getView(), R.id.top_menu_text_title));
        main.findViewById(R.id.ll_person).performClick();
        // Signed out, both the person slot and the release button end on the login screen.
        opened(main, UserLoginFragment.class);
        main.findViewById(R.id.img_release_ad).performClick();
        opened(main, UserLoginFragment.class);

        // From here on the test works with the activity that logIn returns. The home tab has to be
        // chosen and its list waited for again before the slots can be tapped.
        main = logIn();
        ((RadioButton) main.findViewById(R.id.tab_home)).setChecked(true);
        HomeFeedTest.homeList(main);
        main.findViewById(R.id.ll_person).performClick();
        opened(main, ZhuanDetailFragment.class);
        main.findViewById(R.id.img_release_ad).performClick();
        opened(main, ReleaseFragment.class);
    }

    @Test
    public void aSlotWithAnEmptyOrZeroTargetDoesNothing() throws Exception {
        // The data is changed before launch, so the app's first load of the home slots already
        // holds the empty and the zero target.
        JsonObject home = Feeds.data(server).getAsJsonObject("slots").getAsJsonObject("home");
        home.getAsJsonArray("ad_list1").get(1).getAsJsonObject().addProperty("content", "");
        home.getAsJsonArray("ad_list3").get(1).getAsJsonObject().addProperty("content", "0");
        MainActivity main = launch();
        HomeFeedTest.homeList(main);
        Feeds.bannerPage(main.findViewById(R.id.main_rv), 1).performClick();
        main.findViewById(R.id.ll_store).performClick();
        // Only started activities are checked here, so the test holds just that neither tap
        // launched a new activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
