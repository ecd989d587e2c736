/*
 * Callback pair for a WheelView's scrolling, called at its start and at its finish.
 */
package com.hq.tframework.view.iosdialog.wheel.wheelview;

public interface OnWheelScrollListener{
  void onScrollingStarted(WheelView wheel);

  void onScrollingFinished(WheelView wheel);
}
