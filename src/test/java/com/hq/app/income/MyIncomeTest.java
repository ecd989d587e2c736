/*
 * Signs in, opens the income screen from the "me" tab, and checks the points total and the first
 * of the four income rows. It then stops the server and passes the screen's pull layout and list
 * to MyWalletTest's shared refresh-and-tap check, so that check runs with requests failing.
 */
package com.hq.app.income;

import android.view.View;
import android.widget.ListView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.income.MyIncomeFragment;
import com.hq.app.wallet.MyWalletTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyIncomeTest extends AppTest {

    @Test
    public void showsMyPointsTotalAndIncomeRecords() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.my_income_ll).performClick();
        final MyIncomeFragment income = opened(main, MyIncomeFragment.class);
        final ListView list = (ListView) income.getView().findViewById(R.id.square_list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("1700 积分", text(income.getView(), R.id.tv_ad_income));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("分享广告收益：家庭保洁 新客立减30元", text(row, R.id.tv_income_title));
        assertEquals("2016-05-23 08:00", text(row, R.id.tv_income_time));
        assertEquals("400积分", text(row, R.id.tv_income_price));

        // The server is stopped before the refresh, so the pull and the row tap both happen while
        // the app's requests cannot reach it.
        server.stop();
        MyWalletTest.refreshAndPressARow(income.getView().findViewById(R.id.ptrl_sv), list);
    }
}
