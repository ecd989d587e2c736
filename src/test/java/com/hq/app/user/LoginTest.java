/*
 * Tests the login screen against the local server, starting signed out from the home tab's
 * top-right icon, which loginScreen() reuses. The main test covers the client-side empty-field
 * checks before any request, then a successful login. It checks the stored session token, the
 * request log, and how the top-right icon and "me" tab behave once signed in. The other tests
 * cover a missing account and a password the server rejects.
 */
package com.hq.app.user;

import android.view.View;
import android.widget.RadioButton;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.message.MessageFragment;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.btc.protocol.SESSION;
import com.hq.tframework.utils.MD5;
import com.hq.tframework.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LoginTest extends AppTest {

    @Test
    public void logsInFromTheHomeGateAndStaysSignedInOnTheOtherTabs() throws Exception {
        final MainActivity main = launch();
        main.findViewById(R.id.topright).performClick();
        final UserLoginFragment login = opened(main, UserLoginFragment.class);
        type(login, R.id.username, SEEDED_TELE);
        click(login, R.id.loginbtn);
        // With the account filled but no password, the client refuses before any request is sent.
        assertEquals("请输入登录密码！", toast());

        type(login, R.id.password, SEEDED_PASSWORD);
        click(login, R.id.loginbtn);
        waitFor(() -> login.getActivity().isFinishing());
        assertEquals(SEEDED_TELE, UserController.getInstance().getUser().tele);
        String token = SharedPrefsUtil.getInstance(main).getSession();
        // The session token saved in shared preferences is 32 characters long and must match the
        // one held by SESSION.
        assertEquals(32, token.length());
        assertEquals(token, SESSION.getInstance().token);
        // The request log keeps the password (as sent) out.
        assertFalse(ShadowLog.getLogsForTag("api_sdk_curl").isEmpty());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("api_sdk_curl")) {
            assertFalse(item.msg, item.msg.contains(MD5.getMD5(SEEDED_PASSWORD)));
        }

        // Once signed in, the same top-right icon opens the message screen instead of the login
        // screen.
        main.findViewById(R.id.topright).performClick();
        opened(main, MessageFragment.class);
        ((RadioButton) main.findViewById(R.id.tab_user)).setChecked(true);
        // The logged-in block of the "me" tab is created lazily, so the wait first checks that it
        // exists and then that it is visible.
        waitFor(() -> main.findViewById(R.id.ll_usrlogin) != null
                && main.findViewById(R.id.ll_usrlogin).getVisibility() == View.VISIBLE);
        assertEquals("张小明", text(main.findViewById(R.id.main_content), R.id.tv_user_id));
    }

    @Test
    public void anEmptyAccountIsAskedFor() throws Exception {
        UserLoginFragment login = loginScreen();
        type(login, R.id.password, SEEDED_PASSWORD);
        click(login, R.id.loginbtn);
        assertEquals("请输入登录账号！", toast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLeavesNoDialog() throws Exception {
        UserLoginFragment login = loginScreen();
        type(login, R.id.username, SEEDED_TELE);
        type(login, R.id.password, "654321");
        click(login, R.id.loginbtn);
        waitFor(() -> "账号或密码错误".equals(toast()));
        // The loading dialog must be gone after the failure, and the screen stays open with no
        // user stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.getActivity().isFinishing());
        assertNull(UserController.getInstance().getUser());
    }

    /** The login screen, opened from the home tab's message icon. */
    static UserLoginFragment loginScreen() {
        MainActivity main = launch();
        main.findViewById(R.id.topright).performClick();
        return opened(main, UserLoginFragment.class);
    }
}
