package com.hq.tframework.view.iosdialog.wheel.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel named by this package's listener interfaces. The app's pickers use
 * wheelcity.WheelView; this class only gives those interfaces their type.
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
