/*
 * Shows one fragment under an optional title bar, configured only through static fields. A
 * fragment's newInstance sets the bar flag and the BackHandledFragment title fields, then
 * startActivityWithFragment sets gFragment and starts this activity. All of these must be set
 * before onCreate reads them.
 */
package com.hq.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.fragment.BackHandledFragment;

/**
 * Hosts one screen (fragment) of the app, with its own title bar when gShowNavigationBar is set.
 */
public class PopActivity extends FragmentActivity {

    public interface PopActivityListener {
        void onTopRightClick();
    }

    public static boolean gShowNavigationBar;

    /**
     * Shared by every PopActivity; a top-right tap does nothing while it is null.
     */
    public static PopActivityListener gPopActivityListener;

    /** The fragment the next PopActivity shows; set by BaseShikuFragment.startActivityWithFragment. */
    public static Fragment gFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop);
        View bar = findViewById(R.id.pop_title_bar);
        bar.setVisibility(gShowNavigationBar ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.pop_title)).setText(BackHandledFragment.titleResId != 0
                ? getString(BackHandledFragment.titleResId) : BackHandledFragment.title);
        TextView topRight = (TextView) findViewById(R.id.pop_top_right);
        topRight.setText(BackHandledFragment.topRightTextResId != 0
                ? getString(BackHandledFragment.topRightTextResId) : BackHandledFragment.topRightText);
        // An empty top-right text hides that button.
        topRight.setVisibility(TextUtils.isEmpty(topRight.getText()) ? View.GONE : View.VISIBLE);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gPopActivityListener != null) {
                    gPopActivityListener.onTopRightClick();
                }
            }
        });
        findViewById(R.id.pop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // gFragment is cleared once added, so a later PopActivity does not add the same instance
        // again. On recreation the manager restores the fragment instead, and with no gFragment
        // the content stays empty.
        if (savedInstanceState == null && gFragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.pop_content, gFragment).commit();
            gFragment = null;
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.pop_content);
        // A fragment returning true has consumed back; false, BaseShikuFragment's default, lets
        // the activity close.
        if (fragment instanceof BackHandledFragment && ((BackHandledFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
