package com.hq.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hq.app.activity.MainActivity;
import com.hq.app.activity.PopActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.user.UserLoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the replacement API server on the port the app's setting names, and steps a user
 * takes through the app's screens.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    /** The user the server's seed holds. */
    public static final String SEEDED_TELE = "13800000000";
    public static final String SEEDED_PASSWORD = "123456";

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Statics outlive a test; every test starts signed out.
        UserController.getInstance().signout();
        server = ApiServer.start(18080);
    }

    @After
    public void stopServer() throws Exception {
        // Runs what the last tap posted (ButterKnife re-enables clicks there, in a static flag).
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Glide's singleton outlives a test too, holding the old application and its loaded images.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app, opens the "me" tab and logs in there; the launcher is left on that tab. */
    public static MainActivity logIn(String tele, String password) throws Exception {
        final MainActivity main = launch();
        ((RadioButton) main.findViewById(R.id.tab_user)).setChecked(true);
        waitFor(() -> main.findViewById(R.id.ll_wallet) != null);
        main.findViewById(R.id.ll_wallet).performClick();
        final UserLoginFragment login = opened(main, UserLoginFragment.class);
        type(login, R.id.username, tele);
        type(login, R.id.password, password);
        click(login, R.id.loginbtn);
        waitFor(() -> login.getActivity().isFinishing());
        return main;
    }

    public static MainActivity logIn() throws Exception {
        return logIn(SEEDED_TELE, SEEDED_PASSWORD);
    }

    /** The screen the activity opened last, built in its PopActivity. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(PopActivity.class.getName(), next.getComponent().getClassName());
        PopActivity pop = Robolectric.buildActivity(PopActivity.class, next).setup().get();
        Fragment fragment = pop.getSupportFragmentManager().findFragmentById(R.id.pop_content);
        assertEquals(type, fragment.getClass());
        return (T) fragment;
    }

    public static void click(Fragment screen, int id) {
        assertNotNull(screen.getView().findViewById(id));
        screen.getView().findViewById(id).performClick();
        // As between a user's taps, the main thread runs what the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Fragment screen, int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root that shows exactly this text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drawn over the middle of the view from fromY to toY, and let go there. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], view.getWidth() / 2, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Measures and lays out the view's whole window, as the next frame does. */
    public static void frame(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
