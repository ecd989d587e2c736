package com.hq.tframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row of exclusive segments: its child views (e.g. RadioButtons with the labels). A tap selects
 * that segment; the selected child is selected (and checked, if it is Checkable), the others not.
 */
public class SegmentButton extends LinearLayout {

	private int position;

	public SegmentButton(Context context) {
		super(context);
	}

	public SegmentButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			final int index = i;
			getChildAt(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setPressedButton(index);
				}
			});
		}
		setPressedButton(position);
	}

	/** Selects the segment at index and deselects the others. */
	public void setPressedButton(int index) {
		position = index;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setSelected(i == index);
			if (child instanceof Checkable) {
				((Checkable) child).setChecked(i == index);
			}
		}
	}

	/** Index of the selected segment. */
	public int getPosition() {
		return position;
	}
}
