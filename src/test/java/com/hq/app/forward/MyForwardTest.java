package com.hq.app.forward;

import android.view.View;
import android.widget.ListView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.forward.MyForwardFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyForwardTest extends AppTest {

    @Test
    public void showsTheAdsIShared_withViewsAndTotals_andARowOpensTheAd() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.my_forward_ll).performClick();
        final MyForwardFragment forwards = opened(main, MyForwardFragment.class);
        final ListView list = (ListView) forwards.getView().findViewById(R.id.square_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("17", text(forwards.getView(), R.id.tv_hints_total));
        assertEquals("2", text(forwards.getView(), R.id.tv_ads_total));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("家庭保洁 新客立减30元", text(row, R.id.tv_forward_ad_title));
        assertEquals("5", text(row, R.id.tv_forward_ad_hints));

        list.performItemClick(row, 0, 0);
        ZhuanDetailFragment detail = opened(forwards.getActivity(), ZhuanDetailFragment.class);
        assertEquals("家庭保洁 新客立减30元", text(detail.getActivity().getWindow().getDecorView(), R.id.pop_title));
    }
}
