/*
 * Drives the logged-in user's ad account list: it takes the approved ad down, puts it back up
 * through the confirm dialog, then follows its edit, detail-list and item taps to the matching
 * screens. After each take-down or put-up, the local services tab is reloaded to check whether the
 * ad's row shows there. A second test cancels the put-up dialog and checks that the ad stays
 * offline. Rows are read by child index, so the checks depend on the seed's order of ads.
 */
package com.hq.app.adaccount;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.adaccount.AdAccountDetailListFragment;
import com.hq.app.fragment.adaccount.AdAccountFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.app.wallet.MyWalletTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A screen tall enough for the local feed's rows to be laid out below its header. */
@Config(qualifiers = "w360dp-h3000dp")
public class AdAccountTest extends AppTest {

    /**
     * Title of the seeded approved ad, the list's second row. It is used on the list, the local
     * feed and the detail screen to pick out the same ad.
     */
    private static final String MOVING = "同城搬家 价格透明";

    @Test
    public void myAdsTakeDownPutUpEditAndOpen() throws Exception {
        final MainActivity main = logIn();
        main.findViewById(R.id.my_ad_account_ll).performClick();
        AdAccountFragment ads = opened(main, AdAccountFragment.class);
        final ListView list = (ListView) ads.getView().findViewById(R.id.square_list);
        // This user's list holds three rows; the wait ends only once all three are laid out as
        // children.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("运动鞋清仓特卖 0.10 50.00 等待审核", row(list.getChildAt(0)));
        // Row 0 is still under review, so its detail button is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_detail).getVisibility());
        assertEquals(MOVING + " 0.20 100.00 已审核", row(list.getChildAt(1)));
        // The approved ad is online, so its put-up button is hidden and only take-down applies.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_up).getVisibility());

        // Taking down needs no confirmation; the buttons swap once the take-down toast appears.
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "下架成功".equals(toast()));
        waitFor(() -> list.getChildAt(1).findViewById(R.id.tv_up).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_delete).getVisibility());
        // An offline ad must be missing from the freshly loaded local services tab.
        assertNull(localFeedRow(main));

        list.getChildAt(1).findViewById(R.id.tv_up).performClick();
        // Putting up, unlike taking down, goes through the confirm dialog. Its submit button is
        // pressed only after confirm() has seen the dialog attached.
        confirm().findViewById(R.id.submit).performClick();
        waitFor(() -> "上架成功".equals(toast()));
        waitFor(() -> list.getChildAt(1).findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        // Back online, the ad's row returns to the local feed.
        assertNotNull(localFeedRow(main));

        list.getChildAt(1).findViewById(R.id.tv_edit).performClick();
        final ReleaseFragment edit = opened(ads.getActivity(), ReleaseFragment.class);
        // The edit form is filled from the ad, so its title field ends up holding the ad's title.
        waitFor(() -> MOVING.equals(text(edit.getView(), R.id.et_ad_title)));
        // The release screen is reused for editing; its title bar shows the edit label instead.
        assertEquals(edit.getString(R.string.edit_ad_btn), text(edit.getView(), R.id.top_menu_text_title));

        list.getChildAt(1).findViewById(R.id.tv_detail).performClick();
        opened(ads.getActivity(), AdAccountDetailListFragment.class);

        // A tap on the row body, rather than one of its buttons, opens the ad itself. Position 1
        // and id 1 both point at the second row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ZhuanDetailFragment detail = opened(ads.getActivity(), ZhuanDetailFragment.class);
        assertEquals(MOVING, text(detail.getActivity().getWindow().getDecorView(), R.id.pop_title));

        // The server is stopped before the shared wallet helper gets the pull-to-refresh layout
        // and this list, so any request that helper sets off has nothing to answer it.
        server.stop();
        MyWalletTest.refreshAndPressARow(ads.getView().findViewById(R.id.ptrl_sv), list);
    }

    @Test
    public void cancellingThePutUpLeavesTheAdOffline() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.my_ad_account_ll).performClick();
        final ListView list = (ListView) opened(main, AdAccountFragment.class).getView().findViewById(R.id.square_list);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getChildAt(1).findViewById(R.id.tv_up).getVisibility() == View.VISIBLE);

        list.getChildAt(1).findViewById(R.id.tv_up).performClick();
        Dialog confirm = confirm();
        confirm.findViewById(R.id.cancel).performClick();
        // Cancel only closes the dialog: the put-up button stays, and the ad stays out of the
        // feed.
        assertFalse(confirm.isShowing());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_up).getVisibility());
        assertNull(localFeedRow(main));
    }

    /** The ClearDialog, once drawn (a button tapped before that never re-enables ButterKnife's clicks). */
    private static Dialog confirm() throws Exception {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is read once, before the wait, so the returned dialog is the one most
        // recently created when confirm() was called.
        waitFor(() -> dialog.getWindow().getDecorView().isAttachedToWindow());
        return dialog;
    }

    private static String row(View row) {
        // For the pending row this gives "运动鞋清仓特卖 0.10 50.00 等待审核": title, unit price, total price
        // and status, joined by single spaces.
        return text(row, R.id.title) + " " + text(row, R.id.tv_single_price) + " " + text(row, R.id.tv_total_price)
                + " " + text(row, R.id.tv_status);
    }

    /** The local services tab, shown afresh, and its row of the ad, or null once it has loaded without it. */
    private static View localFeedRow(final MainActivity main) throws Exception {
        ((RadioButton) main.findViewById(R.id.tab_home)).setChecked(true);
        ((RadioButton) main.findViewById(R.id.tab_local)).setChecked(true);
        // Checking home and then local makes the tab load again. Waiting for another seeded ad's
        // row shows the load has finished, so a null below means the ad is absent rather than not
        // yet arrived.
        waitFor(() -> find(main.findViewById(R.id.main_content), "空调清洗 上门服务") != null);
        return find(main.findViewById(R.id.main_content), MOVING);
    }
}
