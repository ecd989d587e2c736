/*
 * Binds the password-change fragment's three fields (old password, new password and repeat) from
 * the source into the target, and routes taps on the confirm button to sureClick; reset nulls only
 * those three fields.
 */
package com.hq.app.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class PwdUpdateFragment$$ViewInjector<T extends com.hq.app.fragment.user.PwdUpdateFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_pwd, "field 'old_pwd'");
    target.old_pwd = finder.castView(view, R.id.old_pwd, "field 'old_pwd'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'new_pwd'");
    target.new_pwd = finder.castView(view, R.id.new_pwd, "field 'new_pwd'");
    view = finder.findRequiredView(source, R.id.again, "field 'again'");
    target.again = finder.castView(view, R.id.again, "field 'again'");
    // The confirm button is wired for clicks but not stored in a field, so reset has nothing of it
    // to clear; findRequiredView still fails if the id is absent.
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'sureClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sureClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.old_pwd = null;
    target.new_pwd = null;
    target.again = null;
  }
}
