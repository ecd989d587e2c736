package com.hq.tframework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image under this package's name; see circle.CircleImageView.
 */
public class CircleImageView extends com.hq.tframework.view.circle.CircleImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
