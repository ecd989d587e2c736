package com.hq.app.user;

import android.view.View;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.setting.AccountSettingFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RealNameTest extends AppTest {

    @Test
    public void anEmptyNameIsRefusedASavedOneIsShownReadOnly() throws Exception {
        MainActivity main = logIn();
        final AccountSettingFragment setting = open(main);
        assertEquals(View.VISIBLE, setting.getView().findViewById(R.id.btn_confirm).getVisibility());
        click(setting, R.id.btn_confirm);
        assertEquals("请输入姓名", toast());

        type(setting, R.id.et_name, " 张小明 ");
        click(setting, R.id.btn_confirm);
        waitFor(() -> setting.getActivity().isFinishing());
        assertEquals("保存成功", toast());
        assertEquals("张小明", UserController.getInstance().getUser().realname);
        assertTrue(UserController.getInstance().isUserReady());

        View again = open(main).getView();
        assertEquals("张小明", text(again, R.id.et_name));
        assertFalse(again.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.btn_confirm).getVisibility());
    }

    /** The wallet opens it when a withdrawal needs the real name; here the "me" tab opens it the same way. */
    private static AccountSettingFragment open(MainActivity main) {
        UserTabTest.tab(main).startActivityWithFragment(AccountSettingFragment.newInstance(null, null));
        return opened(main, AccountSettingFragment.class);
    }
}
