/*
 * Binds the second registration step's user name and two password fields, and routes clicks on the
 * next button to onNext. reset clears the three fields.
 */
package com.hq.app.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class UserRegisterStep2Fragment$$ViewInjector<T extends com.hq.app.fragment.user.UserRegisterStep2Fragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    // The validcode id holds the confirmation password field.
    view = finder.findRequiredView(source, R.id.validcode, "field 'mConfirmedPassword'");
    target.mConfirmedPassword = finder.castView(view, R.id.validcode, "field 'mConfirmedPassword'");
    // The button is looked up only to attach the debounced click. It has no field, so reset leaves
    // it alone.
    view = finder.findRequiredView(source, R.id.btnnext, "method 'onNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNext();
        }
      });
  }

  @Override public void reset(T target) {
    target.mUserName = null;
    target.mPassword = null;
    target.mConfirmedPassword = null;
  }
}
