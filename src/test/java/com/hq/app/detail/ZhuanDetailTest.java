/*
 * Follows an ad from the local services feed into its detail screen and checks the page body and
 * its link handling. It then taps every share button and reads back the counts those taps leave.
 * Counts are checked on the feed after the tab reloads, and on the forwards screen reached from
 * the user tab. row() climbs from the matched text up to the whole feed item so that the item's
 * other fields can be read.
 */
package com.hq.app.detail;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.forward.MyForwardFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screen tall enough for the local feed's rows to be laid out below its header. */
@Config(qualifiers = "w360dp-h3000dp")
public class ZhuanDetailTest extends AppTest {

    @Test
    public void showsTheAdAndEachShareButtonRecordsAShare() throws Exception {
        final MainActivity main = logIn();
        ((RadioButton) main.findViewById(R.id.tab_local)).setChecked(true);
        waitFor(() -> row(main, "同城搬家 价格透明") != null);
        // The seed gives this ad 2 shares before the test taps anything.
        assertEquals("2次", text(row(main, "同城搬家 价格透明"), R.id.tv_foward_times));
        row(main, "同城搬家 价格透明").performClick();
        final ZhuanDetailFragment detail = opened(main, ZhuanDetailFragment.class);
        assertEquals("同城搬家 价格透明", text(detail.getActivity().getWindow().getDecorView(), R.id.pop_title));
        final WebView web = (WebView) detail.getView().findViewById(R.id.webview_detail_zhuan);
        // The detail page loads its HTML body as data, which arrives only after the request has
        // answered.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>同城搬家，明码标价，不加价。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // A link inside the page returns true here, so the WebView does not follow it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/elsewhere"));

        // There are eight share targets; each tap opens a dialog, and the next tap waits until
        // that dialog has closed.
        int[] buttons = {R.id.ll_wx_share, R.id.ll_wx_circle, R.id.ll_qq, R.id.ll_qq_zone, R.id.ll_sina,
                R.id.ll_zfb_friend, R.id.ll_zfb_circle, R.id.ll_renren};
        for (int button : buttons) {
            click(detail, button);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // No sharing client answers here, and the screen says nothing of a failed share.
        assertNull(toast());

        ((RadioButton) main.findViewById(R.id.tab_home)).setChecked(true);
        ((RadioButton) main.findViewById(R.id.tab_local)).setChecked(true);
        waitFor(() -> row(main, "同城搬家 价格透明") != null);
        // The 2 seeded shares plus one for each of the eight buttons gives 10.
        assertEquals("10次", text(row(main, "同城搬家 价格透明"), R.id.tv_foward_times));

        ((RadioButton) main.findViewById(R.id.tab_user)).setChecked(true);
        waitFor(() -> main.findViewById(R.id.my_forward_ll) != null);
        main.findViewById(R.id.my_forward_ll).performClick();
        final MyForwardFragment forwards = opened(main, MyForwardFragment.class);
        // The total of shared ads grows from the seeded 2 to 3, so eight shares of one ad count
        // once.
        waitFor(() -> "3".equals(text(forwards.getView(), R.id.tv_ads_total)));
        ListView list = (ListView) forwards.getView().findViewById(R.id.square_list);
        // The newly shared ad sits at the top of the list.
        assertEquals("同城搬家 价格透明", text(list.getChildAt(0), R.id.tv_forward_ad_title));
    }

    /** The feed row (the RecyclerView's child) that shows this title, or null. */
    private static View row(MainActivity main, String title) {
        View shown = find(main.findViewById(R.id.main_content), title);
        // Walks up from the matched text to the RecyclerView's direct child, the whole item, so
        // the share count beside the title can be read.
        while (shown != null && !(shown.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            shown = (View) shown.getParent();
        }
        return shown;
    }
}
