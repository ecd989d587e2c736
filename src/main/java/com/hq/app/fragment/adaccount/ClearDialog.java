/*
 * A two-button confirmation dialog that reports whether cancel or submit was pressed to an
 * OnCloseListener, and leaves closing the dialog to that listener. Views are bound in onCreate,
 * after the content view is set.
 */
package com.hq.app.fragment.adaccount;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hq.app.R;

public class ClearDialog extends Dialog{

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_tip)
    TextView tvTip;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.submit)
    TextView submit;

    private Context mContext;

    private OnCloseListener listener;

    public ClearDialog(Context context, int theme, OnCloseListener onclickListener) {

        super(context, theme);

        this.mContext = context;

        listener = onclickListener;

    }

    /**
     * This constructor takes no OnCloseListener; only the public constructor assigns one.
     */
    protected ClearDialog(Context context, boolean cancelable,
                          DialogInterface.OnCancelListener cancelListener) {

        super(context, cancelable, cancelListener);

        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_clear_rbook);

        // Has to follow setContentView, because the ids are looked up in the dialog's content.
        ButterKnife.inject(this);

        // A touch outside cancels the dialog without calling the listener.
        this.setCanceledOnTouchOutside(true);
    }


    @OnClick({R.id.cancel, R.id.submit})
    public void onClick(View view) {
        // Ids other than these two buttons are ignored.
        switch (view.getId()) {
            case R.id.cancel:
                listener.onClick(this, true);
                break;
            case R.id.submit:
                listener.onClick(this, false);
                break;
        }

    }

    /**
     * isCancel is true for the cancel button and false for submit.
     */
    public interface OnCloseListener {

        void onClick(Dialog dialog, boolean isCancel);

    }
}
