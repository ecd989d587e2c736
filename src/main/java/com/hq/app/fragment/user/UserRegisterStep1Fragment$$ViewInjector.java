/*
 * Binds the views of the first registration step to their fragment fields and wires their
 * listeners, in layout order, then clears those fields on reset. inject looks up each id in
 * source, casts it to the field's type and stores it on target. Clicks on the code, city and next
 * views call the fragment's handlers, and edits in the mobile and SMS fields both call its single
 * onTextChanged. reset undoes the field assignments when the view is torn down.
 */
package com.hq.app.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class UserRegisterStep1Fragment$$ViewInjector<T extends com.hq.app.fragment.user.UserRegisterStep1Fragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and this description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.sendVerificationCode, "field 'sendVerificationCode' and method 'onSendVerificationCode'");
    target.sendVerificationCode = finder.castView(view, R.id.sendVerificationCode, "field 'sendVerificationCode'");
    // The debouncing listener lets through one click of a rapid burst, so a single tap triggers a
    // single handler call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSendVerificationCode();
        }
      });
    view = finder.findRequiredView(source, R.id.invite_code, "field 'inviteCode'");
    target.inviteCode = finder.castView(view, R.id.invite_code, "field 'inviteCode'");
    view = finder.findRequiredView(source, R.id.tv_city_select, "field 'tvCitySelect' and method 'onViewClicked'");
    target.tvCitySelect = finder.castView(view, R.id.tv_city_select, "field 'tvCitySelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite'");
    target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // viewBottom is typed as a plain View, so the found view is stored without a cast.
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.mobile_et, "field 'mobile_et' and method 'onTextChanged'");
    target.mobile_et = finder.castView(view, R.id.mobile_et, "field 'mobile_et'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

        }

        @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

        }

        // Only afterTextChanged forwards, matching the after-text-changed callback. Both edit
        // fields share this handler, so the next button tracks changes to either one.
        @Override public void afterTextChanged(Editable p0) {
          target.onTextChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.sms_code, "field 'sms_code_et' and method 'onTextChanged'");
    target.sms_code_et = finder.castView(view, R.id.sms_code, "field 'sms_code_et'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

        }

        @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

        }

        @Override public void afterTextChanged(Editable p0) {
          target.onTextChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.btnnext, "field 'mNext' and method 'onNext'");
    target.mNext = finder.castView(view, R.id.btnnext, "field 'mNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNext();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_license, "field 'll_license'");
    target.ll_license = finder.castView(view, R.id.ll_license, "field 'll_license'");
  }

  /**
   * Nulls every field set in inject so the fragment keeps no views of a destroyed layout. The
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.sendVerificationCode = null;
    target.inviteCode = null;
    target.tvCitySelect = null;
    target.llInvite = null;
    target.llCity = null;
    target.viewBottom = null;
    target.mobile_et = null;
    target.sms_code_et = null;
    target.mNext = null;
    target.ll_license = null;
  }
}
