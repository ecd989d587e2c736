package com.hq.app.home;

import android.webkit.WebView;
import android.widget.RadioButton;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.WebViewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends AppTest {

    @Test
    public void theAgencyRowsOfTheMeTabOpenTheirPagesWithoutLogIn() throws Exception {
        MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_user)).setChecked(true);
        waitFor(() -> main.findViewById(R.id.ll_country_protocol) != null && !ShadowDialog.getLatestDialog().isShowing());
        int[] rows = {R.id.ll_country_protocol, R.id.ll_member_protocol, R.id.ll_person_protocol};
        String[] titles = {"区域广告代理", "区域会员代理", "个人会员代理"};
        String[] pages = {"/page/daili_area.html", "/page/daili_member.html", "/page/daili_person.html"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            WebViewFragment page = opened(main, WebViewFragment.class);
            assertEquals(titles[i], text(page.getActivity().getWindow().getDecorView(), R.id.pop_title));
            String url = shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(main.getString(R.string.api_url) + pages[i], url);
            assertTrue(fetch(url).contains(titles[i]));
        }
    }

    /** The page at the url, fetched as the web view would. */
    private static String fetch(String url) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
