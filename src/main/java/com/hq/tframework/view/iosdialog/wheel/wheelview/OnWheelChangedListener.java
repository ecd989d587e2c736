/*
 * Callback given a WheelView's old and new values whenever they change.
 */
package com.hq.tframework.view.iosdialog.wheel.wheelview;

public interface OnWheelChangedListener{
  void onChanged(WheelView wheel, int oldValue, int newValue);
}
