/*
 * Tests the real-name screen reached from the wallet's withdrawal flow, using MyWalletTest to open
 * the wallet and ask for a withdrawal of 100. An empty name is refused on the client. A name with
 * surrounding spaces is saved trimmed. The screen built the way the wallet builds it then shows
 * the saved name disabled, with no confirm button.
 */
package com.hq.app.user;

import android.view.View;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.setting.AccountSettingFragment;
import com.hq.app.fragment.wallet.MyWalletFragment;
import com.hq.app.wallet.MyWalletTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RealNameTest extends AppTest {

    @Test
    public void anEmptyNameIsRefusedASavedOneIsShownReadOnly() throws Exception {
        MyWalletFragment wallet = MyWalletTest.openWallet(logIn());
        final AccountSettingFragment setting = MyWalletTest.realNameFromWithdrawal(wallet, "100");
        assertEquals(View.VISIBLE, setting.getView().findViewById(R.id.btn_confirm).getVisibility());
        click(setting, R.id.btn_confirm);
        assertEquals("请输入姓名", toast());

        // The surrounding spaces must be trimmed before saving, as the stored name shows.
        type(setting, R.id.et_name, " 张小明 ");
        click(setting, R.id.btn_confirm);
        waitFor(() -> setting.getActivity().isFinishing());
        assertEquals("保存成功", toast());
        assertEquals("张小明", UserController.getInstance().getUser().realname);
        assertTrue(UserController.getInstance().isUserReady());

        // The server now takes the withdrawal, so no screen opens it again; it is built as the wallet builds it.
        wallet.startActivityWithFragment(AccountSettingFragment.newInstance(null, "1"));
        View again = opened(wallet.getActivity(), AccountSettingFragment.class).getView();
        assertEquals("张小明", text(again, R.id.et_name));
        assertFalse(again.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.btn_confirm).getVisibility());
    }
}
