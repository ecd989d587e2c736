/*
 * Tests sign-up across its three step screens and the city picker those screens share, against the
 * local server. sendCode() triggers an SMS code and reads it from the server's console output, and
 * later steps type that code. openCityPicker() and pickSecondCity() are static so that the
 * edit-info tests can reuse the picker. fromLogin() opens step 1 from a chosen link on the login
 * screen, which the reset-password tests also use.
 */
package com.hq.app.user;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralenor.api.table.UserTable;
import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.user.UserLoginFragment;
import com.hq.app.fragment.user.UserRegisterStep1Fragment;
import com.hq.app.fragment.user.UserRegisterStep2Fragment;
import com.hq.app.fragment.user.UserRegisterStep3Fragment;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTest {

    /**
     * A number the seeded data does not hold, so it can be registered. Tests that do so sign out
     * afterwards.
     */
    private static final String NEW_TELE = "13912345678";

    @Test
    public void signsUpWithTheLoggedCodeAndTheSeededUsersInviteCode() throws Exception {
        final UserRegisterStep1Fragment step1 = fromLogin(R.id.tv_register);
        // Ten digits fail the client's format check before any request is made.
        type(step1, R.id.mobile_et, "1391234567");
        click(step1, R.id.sendVerificationCode);
        assertEquals("手机号格式不正确", toast());

        type(step1, R.id.sms_code, sendCode(step1, NEW_TELE));
        pickSecondCity(step1, R.id.tv_city_select);
        assertEquals("广东省深圳市", text(step1.getView(), R.id.tv_city_select));
        // This invite code resolves to the seeded user, whose id "1" is later expected in
        // invite_uid.
        type(step1, R.id.invite_code, "HQ8K3M");
        click(step1, R.id.btnnext);
        final UserRegisterStep2Fragment step2 = opened(step1.getActivity(), UserRegisterStep2Fragment.class);
        assertEquals(NEW_TELE, text(step2.getView(), R.id.username));
        type(step2, R.id.password, "abc123 ");
        type(step2, R.id.validcode, "abc123 ");
        click(step2, R.id.btnnext);
        waitFor(() -> step2.getActivity().isFinishing());

        UserRegisterStep3Fragment step3 = opened(step2.getActivity(), UserRegisterStep3Fragment.class);
        assertEquals("注册成功", text(step3.getView(), R.id.tv_register_success));
        assertTrue(UserController.getInstance().isUserReady());
        UserTable user = UserController.getInstance().getUser();
        assertEquals(NEW_TELE, user.tele);
        assertEquals("深圳市", user.city);
        assertEquals("1", user.invite_uid);
        UserController.getInstance().signout();
        // Logging in again with the trailing space proves the password was stored exactly as
        // typed.
        logIn(NEW_TELE, "abc123 ");
    }

    @Test
    public void eachMistakeOnTheWayShowsItsMessage() throws Exception {
        UserRegisterStep1Fragment step1 = fromLogin(R.id.tv_register);
        type(step1, R.id.mobile_et, SEEDED_TELE);
        click(step1, R.id.sendVerificationCode);
        // An already registered number is refused by the server when a code is requested.
        waitFor(() -> "该手机号已注册".equals(toast()));
        type(step1, R.id.mobile_et, NEW_TELE);
        type(step1, R.id.sms_code, "123456");
        click(step1, R.id.btnnext);
        // A code typed without one having been sent is refused on the client.
        assertEquals("请重新获取验证码!", toast());

        String code = sendCode(step1, NEW_TELE);
        type(step1, R.id.sms_code, code);
        type(step1, R.id.mobile_et, "13912345679");
        click(step1, R.id.btnnext);
        // The number is changed after the code was sent, so the client asks for a new code.
        assertEquals("您输入的手机号有变动，请重新获取验证码!", toast());
        type(step1, R.id.mobile_et, NEW_TELE);
        click(step1, R.id.btnnext);
        assertEquals("请选择城市", toast());

        pickSecondCity(step1, R.id.tv_city_select);
        // Picks a six-digit code that differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000. Step 1 accepts it, and the server only rejects it at step 2.
        type(step1, R.id.sms_code, code.equals("000000") ? "111111" : "000000");
        click(step1, R.id.btnnext);
        final UserRegisterStep2Fragment step2 = opened(step1.getActivity(), UserRegisterStep2Fragment.class);
        type(step2, R.id.password, "abc12");
        type(step2, R.id.validcode, "abc12");
        click(step2, R.id.btnnext);
        // Five characters fail the minimum of six before any request is made.
        assertEquals("请输入6位数以上密码，再进行操作～", toast());
        type(step2, R.id.password, "abc123");
        type(step2, R.id.validcode, "abc124");
        click(step2, R.id.btnnext);
        assertEquals("您前后两次输入的密码不一致，请重新输入", toast());
        // The server checks the code as typed.
        type(step2, R.id.validcode, "abc123");
        click(step2, R.id.btnnext);
        waitFor(() -> "验证码错误或已过期，请重新获取".equals(toast()));
        assertFalse(step2.getActivity().isFinishing());
    }

    @Test
    public void theCityPickerOpensAgainAfterAFailedLoad_andAProvinceConfirmedBeforeItsCitiesArriveHasNoCity() throws Exception {
        UserRegisterStep1Fragment step1 = fromLogin(R.id.tv_register);
        server.stop();
        click(step1, R.id.tv_city_select);
        waitFor(() -> "网络连接失败，请稍后再试".equals(toast()));
        // The server restarts on the same port before the second tap, so the picker opens with the
        // cities served.
        server = ApiServer.start(18080);

        Dialog dialog = openCityPicker(step1, R.id.tv_city_select);
        ((WheelView) dialog.findViewById(R.id.wheelcity_country)).setCurrentItem(1);
        find(dialog.getWindow().getDecorView(), step1.getString(R.string.confirm)).performClick();
        assertEquals("浙江省", text(step1.getView(), R.id.tv_city_select));
    }

    /** Taps the given link on the login screen. */
    static UserRegisterStep1Fragment fromLogin(int link) {
        UserLoginFragment login = LoginTest.loginScreen();
        click(login, link);
        return opened(login.getActivity(), UserRegisterStep1Fragment.class);
    }

    /** Asks for a code for the number and reads it from the server's log, as the SMS would bring it. */
    static String sendCode(UserRegisterStep1Fragment step1, String tele) throws Exception {
        // System.out is swapped for a buffer while the code is requested, because the server
        // prints the code there. The finally block restores it even if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            type(step1, R.id.mobile_et, tele);
            click(step1, R.id.sendVerificationCode);
            waitFor(() -> "验证码已发送".equals(toast()));
        } finally {
            System.setOut(out);
        }
        // Reads the six digits after "SMS to <number>: code". On failure, the captured log is
        // shown as the message.
        Matcher sms = Pattern.compile("SMS to " + tele + ": code (\\d{6})").matcher(log.toString());
        assertTrue(log.toString(), sms.find());
        return sms.group(1);
    }

    /** Opens the city picker from the field, turns the city wheel to its second row once the cities are in, and confirms. */
    static void pickSecondCity(Fragment screen, int field) throws Exception {
        Dialog dialog = openCityPicker(screen, field);
        find(dialog.getWindow().getDecorView(), screen.getString(R.string.confirm)).performClick();
    }

    /** Opens the city picker from the field and turns the city wheel to its second row once the cities are in. */
    static Dialog openCityPicker(Fragment screen, int field) throws Exception {
        click(screen, field);
        // The dialog may appear before its wheels are laid out, so the wait also requires the city
        // wheel to be present.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheelcity_city) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        final WheelView city = (WheelView) dialog.findViewById(R.id.wheelcity_city);
        // Turning is retried until it sticks, because the city wheel cannot reach row 1 before the
        // cities have loaded.
        waitFor(() -> {
            city.setCurrentItem(1);
            return city.getCurrentItem() == 1;
        });
        return dialog;
    }
}
