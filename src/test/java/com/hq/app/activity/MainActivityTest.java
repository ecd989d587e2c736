/*
 * Checks the launcher's tab bar and session restore, using AppTest's launch and logIn. shown()
 * flushes pending fragment transactions first, so the fragment it reads from main_content reflects
 * the tab checked last.
 */
package com.hq.app.activity;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BusinessCooperationFragment;
import com.hq.app.fragment.LocalServiceFragment;
import com.hq.app.fragment.NewHomeFragment;
import com.hq.app.fragment.UserFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnHomeAndSwitchesThroughTheFourTabs() throws Exception {
        final MainActivity main = launch();
        assertEquals(NewHomeFragment.class, shown(main).getClass());
        int[] tabs = {R.id.tab_local, R.id.tab_business, R.id.tab_user, R.id.tab_home};
        Class<?>[] screens = {LocalServiceFragment.class, BusinessCooperationFragment.class, UserFragment.class,
                NewHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
            // Checking a tab only queues the switch; waiting until the fragment is resumed lets
            // the class check see the new screen.
            waitFor(() -> shown(main).isResumed());
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    @Test
    public void aStoredSessionKeepsTheUserSignedInAfterARestart() throws Exception {
        logIn();
        // Clears the in-memory user, so the signed-in state after the new launch has to come from
        // what the first session stored.
        UserController.getInstance().setUserTable(null);
        launch();
        // Expected to turn true once the new launch has loaded the stored session.
        waitFor(() -> UserController.getInstance().isUserReady());
        assertEquals(SEEDED_TELE, UserController.getInstance().getUser().tele);
    }

    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }
}
