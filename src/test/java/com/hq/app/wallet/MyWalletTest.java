/*
 * Tests the wallet screen with the seeded server data: balance, fee and record list, the input
 * checks on a withdrawal, and a withdrawal that first needs a real name. openWallet presses the
 * wallet row on the main screen and waits until the balance text is filled; realNameFromWithdrawal
 * types an amount, presses withdraw and returns the real-name screen the server asks for.
 * refreshAndPressARow pulls the screen to refresh with the server stopped and checks the list is
 * then empty. These helpers are public and static, so other tests can call them.
 */
package com.hq.app.wallet;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.setting.AccountSettingFragment;
import com.hq.app.fragment.wallet.MyWalletFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyWalletTest extends AppTest {

    @Test
    public void showsPointsFeeAndRecords_andAWithdrawalGoesThroughTheRealNameToTheServer() throws Exception {
        MainActivity main = logIn();
        final MyWalletFragment wallet = openWallet(main);
        ListView records = (ListView) wallet.getView().findViewById(R.id.lv_log);
        // The seeded user has two wallet records and 1200 points with no fee.
        assertEquals(2, records.getAdapter().getCount());
        assertEquals("1200积分", text(wallet.getView(), R.id.tv_current_score));
        assertEquals("手续费0", text(wallet.getView(), R.id.tv_shouxu_fee));
        assertEquals(View.VISIBLE, wallet.getView().findViewById(R.id.tv_cash_record).getVisibility());
        View row = records.getAdapter().getView(0, null, records);
        // The first record shows its title with the amount and status, its time and its price.
        assertEquals("积分兑换 300积分（审核中）", text(row, R.id.tv_wallet_title));
        assertEquals("2016-05-28 16:40", text(row, R.id.tv_wallet_time));
        assertEquals("300", text(row, R.id.tv_wallet_price));

        // A 300-point withdrawal sends the user to the real-name screen first; entering a name and
        // confirming closes that screen.
        final AccountSettingFragment realName = realNameFromWithdrawal(wallet, "300");
        type(realName, R.id.et_name, "张小明");
        click(realName, R.id.btn_confirm);
        waitFor(() -> realName.getActivity().isFinishing());

        // Pressing withdraw again now gets through: the wallet screen closes with the submitted
        // toast.
        click(wallet, R.id.btn_save);
        waitFor(() -> wallet.getActivity().isFinishing());
        assertEquals("兑换申请已提交，请等待审核", toast());

        // Opened again, the wallet lists a third record and shows 1200 minus 300, so 900 points.
        MyWalletFragment again = openWallet(main);
        assertEquals(3, ((ListView) again.getView().findViewById(R.id.lv_log)).getAdapter().getCount());
        assertEquals("900积分", text(again.getView(), R.id.tv_current_score));

        // With the server stopped, the refresh gets no answer and the list must end up empty.
        server.stop();
        refreshAndPressARow(again.getView().findViewById(R.id.ptrl_sv), (ListView) again.getView().findViewById(R.id.lv_log));
    }

    @Test
    public void aWithdrawalNeedsPointsAnAmountAndAMultipleOfTheStep() throws Exception {
        MyWalletFragment wallet = openWallet(logIn());
        // Each attempt gets its own message: an empty amount asks for one, and 150 or 99999999999
        // are not multiples of 100.
        click(wallet, R.id.btn_save);
        assertEquals("请输入要兑换的积分", toast());
        type(wallet, R.id.et_recharge_money, "150");
        click(wallet, R.id.btn_save);
        assertEquals("兑换积分为100的倍数", toast());
        type(wallet, R.id.et_recharge_money, "99999999999");
        click(wallet, R.id.btn_save);
        assertEquals("兑换积分为100的倍数", toast());

        // The second seeded user has no points; 100 passes the multiple check, so the no-points
        // message comes from the balance.
        UserController.getInstance().signout();
        MyWalletFragment noPoints = openWallet(logIn("13800000002", SEEDED_PASSWORD));
        assertEquals("0积分", text(noPoints.getView(), R.id.tv_current_score));
        type(noPoints, R.id.et_recharge_money, "100");
        click(noPoints, R.id.btn_save);
        assertEquals("没有可以兑换的积分", toast());
    }

    @Test
    public void leavingWhileWeChatSignsInSendsNoWithdrawal() throws Exception {
        MyWalletFragment wallet = openWallet(logIn());
        type(wallet, R.id.et_recharge_money, "300");
        // The sign-in answers on a later turn of the main thread; the user goes back before that.
        wallet.getView().findViewById(R.id.btn_save).performClick();
        // performClick alone leaves the sign-in answer queued on the main looper; the screen is
        // backed out of and destroyed before the looper runs it.
        Activity pop = wallet.getActivity();
        pop.onBackPressed();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(pop);
        instrumentation.callActivityOnStop(pop);
        instrumentation.callActivityOnDestroy(pop);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the queued answer has run against the destroyed screen, it must not have started
        // any activity.
        assertNull(shadowOf(pop).getNextStartedActivity());
    }

    @Test
    public void withTheWalletNotLoadedThereIsNothingToExchange() throws Exception {
        MainActivity main = logIn();
        // The server is stopped after sign-in, so the wallet's load fails with the network toast
        // and no balance is known.
        server.stop();
        main.findViewById(R.id.ll_wallet).performClick();
        MyWalletFragment wallet = opened(main, MyWalletFragment.class);
        waitFor(() -> "网络连接失败，请稍后再试".equals(toast()));
        type(wallet, R.id.et_recharge_money, "300");
        click(wallet, R.id.btn_save);
        // With no balance loaded, even a valid 300 gets the no-points message.
        assertEquals("没有可以兑换的积分", toast());
    }

    /**
     * With the server gone, so that no answer refills the list: pulls the screen down to refresh and presses the
     * list's first row, which lays the list out; it shows no rows.
     */
    public static void refreshAndPressARow(View layout, ListView list) {
        // A pull from y 10 to y 400 starts the refresh whose request cannot reach the stopped
        // server.
        drag(layout, 10, 400);
        View row = list.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The press lands at the middle of the first row; the looper is run for the tap timeout so
        // the touch is treated as a press before the same event, now set to UP, is sent again.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() / 2, row.getTop() + row.getHeight() / 2, 0);
        list.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        down.setAction(MotionEvent.ACTION_UP);
        list.dispatchTouchEvent(down);
        down.recycle();
        // After the UP and a final looper run, the list has been laid out and must hold no
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    /** Types the points and taps withdraw: WeChat signs in, and the server asks for the real name first. */
    public static AccountSettingFragment realNameFromWithdrawal(MyWalletFragment wallet, String points) throws Exception {
        type(wallet, R.id.et_recharge_money, points);
        click(wallet, R.id.btn_save);
        // Waits until the wallet's activity has started another one; Robolectric's peek leaves
        // that intent queued.
        waitFor(() -> shadowOf(wallet.getActivity()).peekNextStartedActivity() != null);
        assertEquals("请先设置真实姓名", toast());
        return opened(wallet.getActivity(), AccountSettingFragment.class);
    }

    public static MyWalletFragment openWallet(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_wallet).performClick();
        final MyWalletFragment wallet = opened(main, MyWalletFragment.class);
        // A non-empty balance text marks the wallet's data as loaded.
        waitFor(() -> !text(wallet.getView(), R.id.tv_current_score).isEmpty());
        return wallet;
    }
}
