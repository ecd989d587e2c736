/*
 * Tests the forgotten-password path, which opens the step 1 fragment also used by sign-up. It
 * reuses RegisterTest for the code and LoginTest for the login screen. An unregistered number is
 * refused, then the seeded user's code leads to the reset screen. The new password keeps its
 * trailing space: the old password now fails and the new one logs in.
 */
package com.hq.app.user;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.app.fragment.user.UserRegisterStep1Fragment;
import com.hq.app.fragment.user.UserRestPswFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ResetPasswordTest extends AppTest {

    @Test
    public void resetsAForgottenPasswordWithTheLoggedCode_aTrailingSpaceIncluded() throws Exception {
        final UserRegisterStep1Fragment step1 = RegisterTest.fromLogin(R.id.btnforgetpsw);
        type(step1, R.id.mobile_et, "13912345678");
        click(step1, R.id.sendVerificationCode);
        // Reset refuses numbers that are not registered, the reverse of sign-up.
        waitFor(() -> "该手机号未注册".equals(toast()));
        String code = RegisterTest.sendCode(step1, SEEDED_TELE);
        type(step1, R.id.sms_code, code);
        click(step1, R.id.btnnext);
        final UserRestPswFragment reset = opened(step1.getActivity(), UserRestPswFragment.class);
        type(reset, R.id.password, "654321 ");
        type(reset, R.id.validcode, "654321 ");
        click(reset, R.id.btnnext);
        waitFor(() -> reset.getActivity().isFinishing());
        assertEquals("操作成功", toast());

        final UserLoginFragment login = LoginTest.loginScreen();
        type(login, R.id.username, SEEDED_TELE);
        type(login, R.id.password, SEEDED_PASSWORD);
        click(login, R.id.loginbtn);
        // The old seeded password must now be rejected by the server, leaving no user signed in.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(UserController.getInstance().getUser());
        logIn(SEEDED_TELE, "654321 ");
        assertEquals(SEEDED_TELE, UserController.getInstance().getUser().tele);
    }
}
