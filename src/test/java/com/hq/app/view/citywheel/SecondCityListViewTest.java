/*
 * Exercises SecondCityListView, a two-wheel province and city picker, against the ApiServer, which
 * is started before each test and stopped after it. The picker gets an ApiClient that reads the
 * server address from the api_url resource and sends no token, plus a TextView that receives the
 * chosen names. waitFor alternates real sleeps with runs of the main looper until the picker's
 * city list starts with the expected entry, giving the network answer time to arrive. drag moves a
 * wheel up by exactly one row, slowly enough that it settles on the next item rather than
 * flinging.
 */
package com.hq.app.view.citywheel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralenor.api.ApiClient;
import com.hq.app.AppTestRunner;
import com.hq.app.R;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.ApiServer;

import static com.hq.app.AppTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SecondCityListViewTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void dragsToTheSecondProvinceAndItsSecondCityAndReportsThePair() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No token and empty request hooks, so requests go to the local server without a signed-in
        // user or a progress dialog.
        ApiClient client = new ApiClient(activity, new ApiClient.OnApiClientListener() {
            public String getApiUrl() { return activity.getString(R.string.api_url); }
            public String getToken() { return null; }
            public void beforeAjaxPost(JSONObject request, String url, boolean showProgress) { }
            public void afterAjaxPost(JSONObject response, String url, boolean showProgress) { }
        });
        TextView cityText = new TextView(activity);
        SecondCityListView picker = new SecondCityListView(activity, client, cityText);

        picker.showCitySelect();
        // Opening the picker loads the provinces and then the first province's cities; Guangzhou
        // first confirms that load finished.
        waitFor(picker, "广州市");
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView country = (WheelView) dialog.findViewById(R.id.wheelcity_country);
        WheelView city = (WheelView) dialog.findViewById(R.id.wheelcity_city);
        // The province wheel's current index maps into picker.provinces, and at first it sits on
        // Guangdong.
        assertEquals("广东省", picker.provinces.get(country.getCurrentItem()).name);

        // Moving the province wheel by one row selects the next province, whose city list is
        // fetched again and must start with Hangzhou.
        drag(country);
        waitFor(picker, "杭州市");
        drag(city);
        // The dialog's confirm button is found by its text and pressed, which writes the pair into
        // cityText.
        find(dialog.getWindow().getDecorView(), activity.getString(R.string.confirm)).performClick();

        assertEquals("浙江省宁波市", cityText.getText().toString());
        // The ids are the server's ids for the chosen province and city, kept by the picker after
        // confirm.
        assertEquals("2", picker.cateFirstId);
        assertEquals("202", picker.cateSecondId);
    }

    /** Runs the main looper until the second wheel holds the given entry first. */
    private void waitFor(SecondCityListView picker, String firstCity) throws InterruptedException {
        // Up to 500 tries, each a 10 ms sleep plus 20 ms of looper time; if the list is still
        // empty after the last try, get(0) below throws rather than the assert failing.
        for (int i = 0; i < 500 && (picker.cities.isEmpty() || !picker.cities.get(0).name.equals(firstCity)); i++) {
            // The real sleep gives the network answer time to arrive, and idleFor then runs
            // whatever it posted to the main looper, delayed callbacks included.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(firstCity, picker.cities.get(0).name);
    }

    /** Drags the wheel up by one row (it shows three), slowly enough not to fling. */
    private void drag(View wheel) {
        // The wheel shows three rows, so one row is a third of its height; for a height of 300 the
        // drag starts at y 200 and ends at y 100, at the horizontal middle.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() * 2 / 3f, row = wheel.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a tenth of a row each, 100 ms apart, keep the speed low; the release comes
        // at 1500 ms, one full row above the start.
        for (int i = 1; i <= 10; i++)
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y - row * i / 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, y - row, 0));
        // A second of looper time lets the wheel finish settling on its new item before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
