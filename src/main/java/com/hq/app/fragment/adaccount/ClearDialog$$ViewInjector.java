/*
 * Binds the dialog's title, tip, cancel and submit views by id and sends clicks on both buttons to
 * the dialog's onClick, which tells the two apart by view id. Each button gets a
 * DebouncingOnClickListener, so a rapid second tap is ignored rather than calling onClick twice.
 * reset sets the four fields back to null.
 */
package com.hq.app.fragment.adaccount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class ClearDialog$$ViewInjector<T extends com.hq.app.fragment.adaccount.ClearDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // The description names both the field and the method, so a missing id is reported against
    // both.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets the four fields back to null.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.tvTip = null;
    target.cancel = null;
    target.submit = null;
  }
}
