/*
 * Binds the edit-info fragment's layout views to its fields and clears them again. inject looks up
 * each view by id in source, casts it to the field's declared type and stores it on the target.
 * Three of those views also get click handlers that call back into the fragment. reset nulls the
 * same fifteen fields that inject sets, and the fragment's onDestroyView triggers it through
 * ButterKnife.reset.
 */
package com.hq.app.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;
import com.hq.tframework.view.SegmentButton;
import com.hq.tframework.view.circle.CircleImageView;

public class UserEditInfoFragment$$ViewInjector<T extends UserEditInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from source. The quoted text names the field
   * and, where there is one, the handler, so the failure says which binding broke. The single
   * local view is reassigned for every lookup, so each listener must be attached right after its
   * own lookup and before the next reassignment.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mAvatar' and method 'changeAvatar'");
    target.mAvatar = finder.castView(view, R.id.user_avatar, "field 'mAvatar'");
    // DebouncingOnClickListener collapses rapid repeat taps on the avatar into one changeAvatar
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_mobile, "field 'mUserMobile'");
    target.mUserMobile = finder.castView(view, R.id.user_mobile, "field 'mUserMobile'");
    // The region field is both a bound EditText and a click target that opens the wheel dialog in
    // onSelectRegion.
    view = finder.findRequiredView(source, R.id.user_region, "field 'mUserRegion' and method 'onSelectRegion'");
    target.mUserRegion = finder.castView(view, R.id.user_region, "field 'mUserRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectRegion();
      }
    });
    view = finder.findRequiredView(source, R.id.user_gender, "field 'mUserGender'");
    target.mUserGender = finder.castView(view, R.id.user_gender, "field 'mUserGender'");
    view = finder.findRequiredView(source, R.id.signup_with_qq, "field 'mSignupWithQQ'");
    target.mSignupWithQQ = finder.castView(view, R.id.signup_with_qq, "field 'mSignupWithQQ'");
    view = finder.findRequiredView(source, R.id.signup_with_weixin, "field 'mSignupWithWX'");
    target.mSignupWithWX = finder.castView(view, R.id.signup_with_weixin, "field 'mSignupWithWX'");
    view = finder.findRequiredView(source, R.id.signup_with_weibo, "field 'mSignupWithWB'");
    target.mSignupWithWB = finder.castView(view, R.id.signup_with_weibo, "field 'mSignupWithWB'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.membership, "field 'membership'");
    target.membership = finder.castView(view, R.id.membership, "field 'membership'");
    view = finder.findRequiredView(source, R.id.cardId, "field 'cardId'");
    target.cardId = finder.castView(view, R.id.cardId, "field 'cardId'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.profile, "field 'profile'");
    target.profile = finder.castView(view, R.id.profile, "field 'profile'");
    // The fragment's onCreateView passes userCity to its city selector right after inject returns,
    // so this binding must already be in place by then.
    view = finder.findRequiredView(source, R.id.user_city, "field 'userCity' and method 'onViewClicked'");
    target.userCity = finder.castView(view, R.id.user_city, "field 'userCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the old
   * views.
   */
  @Override public void reset(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mUserMobile = null;
    target.mUserRegion = null;
    target.mUserGender = null;
    target.mSignupWithQQ = null;
    target.mSignupWithWX = null;
    target.mSignupWithWB = null;
    target.email = null;
    target.birthday = null;
    target.membership = null;
    target.cardId = null;
    target.address = null;
    target.profile = null;
    target.userCity = null;
  }
}
