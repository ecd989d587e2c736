/*
 * Assembles an iOS-like alert entirely in code. builder() creates the rounded card, a hidden
 * title, a padded body frame and a two-slot button row, then wraps them in a Dialog sized to 85%
 * of the screen width. builder() must run before any setter or show(), since they all use the
 * views and the dialog it creates. The setters fill those views and reveal them, bind() recomputes
 * the divider each time a button is set, and a button click runs the caller's listener and then
 * dismisses the dialog.
 */
package com.hq.tframework.view.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert: a title, a custom content view and a row of two buttons (cancel, confirm), on a
 * rounded white card. Built with new MyAlertDialog(ctx).builder().setTitle(..).setView(..)
 * .setNegativeButton(..).setPositiveButton(..), then show(). Each button runs its listener and closes
 * the dialog.
 */
public class MyAlertDialog {
    private final Context context;
    /**
     * Null until builder() runs; the setters and show() fail with NullPointerException before
     * that.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private FrameLayout body;
    private View btnDivider;
    private TextView btnNeg, btnPos;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /** Builds the dialog and its view; the title and buttons stay hidden until they are set. */
    public MyAlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(10));
        // The card is the root's background; the window's own background is made transparent at
        // the end so the rounded corners show through.
        root.setBackground(card);

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextSize(18);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setPadding(dp(15), dp(15), dp(15), dp(5));
        // Hidden until setTitle gets non-empty text, so an untitled alert starts with the body.
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        body = new FrameLayout(context);
        body.setPadding(dp(10), dp(5), dp(10), dp(10));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A 1 px rule between body and buttons; it stays even when no button is set.
        root.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        btnNeg = button();
        btnDivider = line();
        // The vertical divider belongs between two visible buttons only; bind() turns it on once
        // both are set.
        btnDivider.setVisibility(View.GONE);
        btnPos = button();
        // Width 0 with weight 1 splits the row evenly; when one button is GONE the other takes the
        // full width.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(btnDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 85% of the display width in pixels, e.g. 1080 px gives 918 px; the height follows the
        // content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        // Both null and an empty title hide the title view.
        txtTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Puts the content view (e.g. the wheel pickers) into the body. */
    public MyAlertDialog setView(View view) {
        // Replaces any earlier content; a null view just empties the body.
        body.removeAllViews();
        if (view != null)
            body.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(btnNeg, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(btnPos, text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void bind(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Checked after this button is shown, so whichever of the two buttons is set second turns
        // the divider on.
        btnDivider.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        // Replaces any earlier handler; dismiss runs after the caller's listener, so a null
        // listener just closes the dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    private TextView button() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(0xFF037BFF);
        // Starts GONE; only bind() shows it, so an alert with only setPositiveButton shows one
        // full-width button.
        button.setVisibility(View.GONE);
        return button;
    }

    private View line() {
        View line = new View(context);
        line.setBackgroundColor(0xFFD5D5D5);
        return line;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5 + 0.5, cast to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
