/*
 * Tests the settings screen reached from the "me" tab: changing the password through its password
 * screen and signing out. passwordScreen() goes through settingsScreen(), and each test starts
 * from logIn(). backTo() simulates returning to the launcher with a pause and resume, after which
 * the "me" tab refreshes its signed-in or signed-out block.
 */
package com.hq.app.user;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.setting.OtherSettingFragment;
import com.hq.app.fragment.user.PwdUpdateFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OtherSettingTest extends AppTest {

    @Test
    public void changesThePasswordFromOtherSettings() throws Exception {
        final PwdUpdateFragment update = passwordScreen(logIn());
        type(update, R.id.old_pwd, SEEDED_PASSWORD);
        // The new password ends with a space. The later login with "abcdef " shows that the space
        // is kept all the way to the server.
        type(update, R.id.new_pwd, "abcdef ");
        type(update, R.id.again, "abcdeg");
        click(update, R.id.sure_btn);
        assertEquals("两次密码不一致！", toast());

        type(update, R.id.again, "abcdef ");
        click(update, R.id.sure_btn);
        waitFor(() -> update.getActivity().isFinishing());
        assertEquals("操作成功！", toast());
        UserController.getInstance().signout();
        logIn(SEEDED_TELE, "abcdef ");
    }

    @Test
    public void emptyShortAndWrongOldPasswordsAreRefused() throws Exception {
        PwdUpdateFragment update = passwordScreen(logIn());
        type(update, R.id.old_pwd, SEEDED_PASSWORD);
        type(update, R.id.new_pwd, "abcdef");
        click(update, R.id.sure_btn);
        // Here the confirmation field is still empty, and that check fires before the length rule.
        assertEquals("请输入密码", toast());
        type(update, R.id.new_pwd, "abcde");
        type(update, R.id.again, "abcde");
        click(update, R.id.sure_btn);
        // Five characters fall below the 6 to 20 length rule, even when both fields match.
        assertEquals("请输入6-20位有效密码！", toast());

        type(update, R.id.old_pwd, "1234567");
        type(update, R.id.new_pwd, "abcdef");
        type(update, R.id.again, "abcdef");
        click(update, R.id.sure_btn);
        // A wrong old password passes the client checks; the server's message comes back as a
        // toast, the loading dialog closes and the screen stays open.
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(update.getActivity().isFinishing());
    }

    @Test
    public void logsOutAndTheMeTabShowsTheSignedOutView() throws Exception {
        final MainActivity main = logIn();
        // A pause and resume after logIn lets the "me" tab show its signed-in block before the
        // settings screen is opened from it.
        backTo(main);
        waitFor(() -> main.findViewById(R.id.ll_usrlogin).getVisibility() == View.VISIBLE);
        final OtherSettingFragment settings = settingsScreen(main);
        click(settings, R.id.ll_signout);
        // Sign-out takes effect synchronously on the click, and the settings screen finishes.
        assertFalse(UserController.getInstance().isUserReady());
        assertTrue(settings.getActivity().isFinishing());

        backTo(main);
        waitFor(() -> main.findViewById(R.id.ll_usrwithoutlogin).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.ll_usrlogin).getVisibility() == View.GONE);
    }

    /** The screen over the launcher closed: the launcher, left on the "me" tab, resumes. */
    private static void backTo(MainActivity main) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    private static OtherSettingFragment settingsScreen(MainActivity main) {
        main.findViewById(R.id.other_setting_ll).performClick();
        return opened(main, OtherSettingFragment.class);
    }

    private static PwdUpdateFragment passwordScreen(MainActivity main) {
        OtherSettingFragment settings = settingsScreen(main);
        click(settings, R.id.ll_update_pwd);
        // The password screen is started from the settings screen's activity, not from the
        // launcher.
        return opened(settings.getActivity(), PwdUpdateFragment.class);
    }
}
