/*
 * Launches MainActivity, waits until the home list's adapter has more than one item, then lays the
 * window out at a fixed 1080 by 6000 px and prints the visible text and images in tree order. The
 * server and the signed-out state come from AppTest's @Before.
 */
package com.hq.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hq.app.activity.MainActivity;

import org.junit.Test;

/**
 * The start command (see README): the host's part only. Starts the replacement API server and the launcher
 * activity under Robolectric, lets the home screen load, and prints what it shows.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        final MainActivity main = launch();
        waitFor(() -> {
            RecyclerView list = (RecyclerView) main.findViewById(R.id.main_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        View root = main.getWindow().getDecorView();
        // A tall fixed size so rows far below a phone screen are laid out too and can be printed.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        print(root, "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof android.widget.ImageView && view.getWidth() > 0) {
            System.out.println(indent + "[image]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a RecyclerView get two more spaces, so list rows stand apart from
                // the screen around them.
                print(((ViewGroup) view).getChildAt(i), indent + (view instanceof RecyclerView ? "  " : ""));
            }
        }
    }
}
