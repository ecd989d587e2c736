/*
 * Drives the user tab of MainActivity under Robolectric against the ApiServer on port 18080,
 * checking what it shows signed out and signed in and which screen each row opens. Rows are
 * pressed through tap, which clicks and then runs the main looper, and next reads the fragment
 * handed to PopActivity through its static gFragment, clearing it so each tap is checked on its
 * own. returnTo pauses and resumes the activity so the tab reloads as if a screen above it had
 * closed. url reads the web view's last loaded address, and post changes server data with the
 * saved session token, outside the app.
 */
package com.hq.app.user;

import android.app.Instrumentation;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.activity.PopActivity;
import com.hq.app.fragment.UserFragment;
import com.hq.app.fragment.WebViewFragment;
import com.hq.app.fragment.adaccount.AdAccountDetailFragment;
import com.hq.app.fragment.adaccount.AdAccountFragment;
import com.hq.app.fragment.fans.MyFansFragment;
import com.hq.app.fragment.forward.MyForwardFragment;
import com.hq.app.fragment.income.MyIncomeFragment;
import com.hq.app.fragment.message.MessageFragment;
import com.hq.app.fragment.recommend.RecommendFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.app.fragment.setting.OtherSettingFragment;
import com.hq.app.fragment.user.UserEditInfoFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.app.fragment.wallet.MyWalletFragment;
import com.hq.tframework.fragment.BackHandledFragment;
import com.hq.tframework.utils.SharedPrefsUtil;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserTabTest extends AppTest {

    /**
     * Rows that need a signed-in user; while signed out, each of them must lead to the login
     * screen.
     */
    private static final int[] GATED = {R.id.fl_user_info, R.id.ll_wallet, R.id.ll_fans, R.id.ll_message,
            R.id.my_ad_account_detail, R.id.my_ad_account_ll, R.id.my_photo_ll, R.id.my_income_ll, R.id.my_fans_ll,
            R.id.my_forward_ll, R.id.recommend_ll, R.id.other_setting_ll};

    @Test
    public void signedOutEveryRowAsksToLogInButTheAgencyRowsOpenTheirPages() throws Exception {
        final MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_user)).setChecked(true);
        // Waits until the latest dialog has closed, so the views read below hold the tab's loaded
        // state.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        View me = tab(main).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_usrwithoutlogin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_usrlogin).getVisibility());
        // Signed out, the wallet, fans and message counters all read "0".
        assertEquals("0", text(me, R.id.tv_wallet_nums));
        assertEquals("0", text(me, R.id.tv_wallet_fans));
        assertEquals("0", text(me, R.id.tv_wallet_msgs));
        // Because next clears the handed-over fragment, each pass checks only what its own tap
        // asked PopActivity to show.
        for (int row : GATED) {
            tap(me, row);
            assertEquals(UserLoginFragment.class, next(main).getClass());
        }
        // These rows work without signing in; the three arrays match by index, so row i must open
        // a WebViewFragment titled titles[i] that loads pages[i] from the local server.
        int[] agency = {R.id.ll_country_protocol, R.id.ll_member_protocol, R.id.ll_person_protocol};
        String[] titles = {"区域广告代理", "区域会员代理", "个人会员代理"};
        String[] pages = {"/page/daili_area.html", "/page/daili_member.html", "/page/daili_person.html"};
        for (int i = 0; i < agency.length; i++) {
            tap(me, agency[i]);
            WebViewFragment page = opened(main, WebViewFragment.class);
            // The title view is looked up in the hosting activity's window, not in the fragment's
            // own view.
            assertEquals(titles[i], text(page.getActivity().getWindow().getDecorView(), R.id.pop_title));
            String url = url(page);
            assertEquals("http://127.0.0.1:18080" + pages[i], url);
            // The server serves the page the web view loads.
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            // The "\A" delimiter makes next() return the whole response body as one token, which
            // must contain the page's title.
            try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
                assertTrue(in.useDelimiter("\\A").next().contains(titles[i]));
            }
        }
    }

    @Test
    public void signedInShowsTheUserAndCountsReloadsOnPullAndEachRowOpensItsScreen() throws Exception {
        // After logIn the tab is resumed so it reloads, and the test waits until the seeded user's
        // name appears before reading the counters.
        final MainActivity main = logIn();
        returnTo(main);
        waitFor(() -> text(tab(main).getView(), R.id.tv_user_id).equals("张小明"));
        final View me = tab(main).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_usrlogin).getVisibility());
        // These counts come from the server's seeded data for the signed-in user.
        assertEquals("1700", text(me, R.id.tv_wallet_nums));
        assertEquals("1700", text(me, R.id.tv_income_nums));
        assertEquals("1", text(me, R.id.tv_wallet_msgs));
        assertEquals("2", text(me, R.id.tv_wallet_fans));
        // The seeded avatar is a real picture: it loads, and a blurred copy fills the header behind it.
        waitFor(() -> loaded(me, R.id.user_avatar) && loaded(me, R.id.iv_bg));

        // The name changes elsewhere (another device); pulling down shows it.
        post("/user/update", "{\"user\":{\"username\":\"张大明\"}}");
        // The post above changes only the server; a pull from y 10 to y 400 on the scroll layout
        // makes the tab fetch again, and only then does the new name show.
        drag(me.findViewById(R.id.ptrl_sv), 10, 400);
        waitFor(() -> text(me, R.id.tv_user_id).equals("张大明"));

        // rows and screens match by index; both fans rows lead to MyFansFragment.
        int[] rows = {R.id.fl_user_info, R.id.ll_wallet, R.id.ll_fans, R.id.my_fans_ll, R.id.ll_message,
                R.id.my_ad_account_detail, R.id.my_ad_account_ll, R.id.my_photo_ll, R.id.my_income_ll,
                R.id.my_forward_ll, R.id.recommend_ll, R.id.other_setting_ll};
        Class<?>[] screens = {UserEditInfoFragment.class, MyWalletFragment.class, MyFansFragment.class,
                MyFansFragment.class, MessageFragment.class, AdAccountDetailFragment.class, AdAccountFragment.class,
                ReleaseFragment.class, MyIncomeFragment.class, MyForwardFragment.class, RecommendFragment.class,
                OtherSettingFragment.class};
        for (int i = 0; i < rows.length; i++) {
            tap(me, rows[i]);
            assertEquals(screens[i], next(main).getClass());
        }
        // None of them was built, so the edit screen never took its save button off the next bar.
        BackHandledFragment.topRightTextResId = 0;
    }

    @Test
    public void theAgencyRowsOpenAnEmptyPageBeforeTheIndexArrivesAndWhenTheirUrlIsMissing() throws Exception {
        // With the server stopped before launch, the tab's load fails with the network toast and
        // the agency page list never arrives.
        server.stop();
        final MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_user)).setChecked(true);
        waitFor(() -> "网络连接失败，请稍后再试".equals(toast()));
        tap(tab(main).getView(), R.id.ll_country_protocol);
        // A null last loaded URL means the web view was given nothing to load.
        assertEquals(null, url(opened(main, WebViewFragment.class)));

        // A list of two: the member and person pages.
        server = ApiServer.start(18080);
        // The server's data is reached through its private db field, and the first daili_url entry
        // is removed before the tab reloads from this new server.
        Field db = ApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        ((JsonObject) db.get(server)).getAsJsonArray("daili_url").remove(0);
        returnTo(main);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        View me = tab(main).getView();
        // With the first entry gone, the country row still loads nothing while the member row
        // still gets its own page.
        tap(me, R.id.ll_country_protocol);
        assertEquals(null, url(opened(main, WebViewFragment.class)));
        tap(me, R.id.ll_member_protocol);
        assertEquals("http://127.0.0.1:18080/page/daili_member.html", url(opened(main, WebViewFragment.class)));
    }

    private static String url(WebViewFragment page) {
        // Robolectric's shadow records the URL last passed to the web view; it stays null if
        // nothing was loaded.
        return shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** A tap, then the main looper runs what it posted. */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Running the main looper lets the click's posted work, such as a fragment transaction or
        // an activity start, finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static UserFragment tab(MainActivity main) {
        // Pending transactions are run first so the fragment found in main_content is the current
        // one, not one still waiting to be committed.
        main.getSupportFragmentManager().executePendingTransactions();
        return (UserFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The screen opened over the launcher closes: the launcher, and its tab, resume. */
    static void returnTo(MainActivity main) {
        // The activity's pause and resume callbacks are called directly, with no other screen
        // actually opened or closed.
        Instrumentation lifecycle = new Instrumentation();
        lifecycle.callActivityOnPause(main);
        lifecycle.callActivityOnResume(main);
    }

    /** The screen the launcher asked to open next, without building it. */
    private static Fragment next(MainActivity main) {
        // Robolectric's getNextStartedActivity takes the intent off the queue, so the next call
        // sees the following start; the fragment itself comes from PopActivity's static field and
        // is set to null here.
        assertEquals(PopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Fragment f = PopActivity.gFragment;
        PopActivity.gFragment = null;
        return f;
    }

    /**
     * An image counts as loaded when it has a drawable that is not a BitmapDrawable; no drawable,
     * or a BitmapDrawable, means not yet.
     */
    private static boolean loaded(View root, int id) {
        return ((ImageView) root.findViewById(id)).getDrawable() != null
                && !(((ImageView) root.findViewById(id)).getDrawable() instanceof BitmapDrawable);
    }

    /** A call to the server with the signed-in user's token, as the app on another device would make. */
    static void post(String path, String data) throws Exception {
        // The token is the session saved at sign-in; the body is form-encoded as token=...&data=
        // followed by the URL-encoded JSON, and anything but HTTP 200 fails the test.
        String token = SharedPrefsUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSession();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + token + "&data=" + URLEncoder.encode(data, "UTF-8")).getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
