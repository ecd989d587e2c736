/*
 * Exercises the ad account screen: its balance, its three seeded records and the recharge flow.
 * openAccount() opens the screen from the logged-in launcher and waits until the balance text is
 * filled. Recharges go through the pay method radio and the save button; on the cb_wx_method path
 * the test takes the intent the screen starts for WXPayEntryActivity and builds that activity with
 * it, adding a result code first in one test. Each test checks which toast shows and whether the
 * screen finishes.
 */
package com.hq.app.adaccount;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.adaccount.AdAccountDetailFragment;
import com.hq.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdAccountDetailTest extends AppTest {

    @Test
    public void showsBalanceAndRecords_andAnAlipayRechargeStaysUnpaid() throws Exception {
        MainActivity main = logIn();
        AdAccountDetailFragment account = openAccount(main);
        ListView records = (ListView) account.getView().findViewById(R.id.lv_log);
        // Adapter count rather than child count, so the rows need not be laid out.
        assertEquals(3, records.getAdapter().getCount());
        assertEquals(View.VISIBLE, account.getView().findViewById(R.id.tv_shouzhi_detail_text).getVisibility());
        // Builds row 0 straight from the adapter, with no recycled view.
        View spend = records.getAdapter().getView(0, null, records);
        assertEquals("广告消费：少儿英语暑期班招生", text(spend, R.id.tv_wallet_title));
        assertEquals("-30.00", text(spend, R.id.tv_wallet_price));
        assertEquals("+50.00", text(records.getAdapter().getView(1, null, records), R.id.tv_wallet_price));

        // Save with the amount still empty, which should stop at the prompt toast.
        click(account, R.id.btn_save);
        assertEquals("请输入充值金额", toast());
        type(account, R.id.et_recharge_money, "50");
        click(account, R.id.btn_save);
        // With the default pay method, the test waits for this toast and then checks the screen
        // stayed open.
        waitFor(() -> "支付失败".equals(toast()));
        assertFalse(account.getActivity().isFinishing());

        // Opened again to check that the unpaid recharge left the balance and the record count as
        // they were.
        AdAccountDetailFragment again = openAccount(main);
        assertEquals("￥120.00", text(again.getView(), R.id.tv_current_score));
        assertEquals(3, ((ListView) again.getView().findViewById(R.id.lv_log)).getAdapter().getCount());
    }

    @Test
    public void aWeChatRechargeIsAnsweredUnpaidThroughWXPayEntryActivity() throws Exception {
        AdAccountDetailFragment account = openAccount(logIn());
        Intent reply = payByWeChat(account);
        // Building the activity with the intent the screen started plays the pay reply back to it.
        Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup();
        assertEquals("支付失败", toast());
        assertFalse(account.getActivity().isFinishing());
    }

    @Test
    public void aPaidWeChatReplyClosesTheScreen() throws Exception {
        AdAccountDetailFragment account = openAccount(logIn());
        Intent reply = payByWeChat(account);
        // What WeChat would send after a pay: here only a test can make it, the stand-in answers unpaid.
        reply.putExtra("com.tencent.mm.sdk.pay_err_code", 0);
        Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup();
        // With the code set to 0, the success toast is expected and the account screen finishes.
        assertEquals("支付成功", toast());
        assertTrue(account.getActivity().isFinishing());
    }

    private static Intent payByWeChat(final AdAccountDetailFragment account) throws Exception {
        ((RadioButton) account.getView().findViewById(R.id.cb_wx_method)).setChecked(true);
        type(account, R.id.et_recharge_money, "50");
        click(account, R.id.btn_save);
        final Intent[] reply = new Intent[1];
        // Assigns inside the condition to keep the intent it finds, since getNextStartedActivity
        // removes it from the queue.
        waitFor(() -> (reply[0] = shadowOf(account.getActivity()).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), reply[0].getComponent().getClassName());
        return reply[0];
    }

    private static AdAccountDetailFragment openAccount(MainActivity main) throws Exception {
        main.findViewById(R.id.my_ad_account_detail).performClick();
        final AdAccountDetailFragment account = opened(main, AdAccountDetailFragment.class);
        // The balance is filled only after the account request returns, so the test waits for its
        // text first.
        waitFor(() -> !text(account.getView(), R.id.tv_current_score).isEmpty());
        assertEquals("￥120.00", text(account.getView(), R.id.tv_current_score));
        return account;
    }
}
