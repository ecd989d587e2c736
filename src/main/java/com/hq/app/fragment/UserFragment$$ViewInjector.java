/*
 * Binds the user page's views to the fragment's fields and routes their clicks to one handler. For
 * each view id, inject looks the view up in the inflated source, casts it to the field's declared
 * type and stores it on the target; clickable rows also get a listener that forwards the clicked
 * view to the target's onViewClicked. reset undoes the field binding by nulling every field that
 * inject assigned. The fragment calls inject from onCreateView, before it touches any bound field,
 * and reset from onDestroyView, so the fields are only valid between those two calls.
 */
package com.hq.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.circle.CircleImageView;

/**
 * Works for any subclass of UserFragment, because it only touches the fields and the click method
 * that UserFragment declares.
 */
public class UserFragment$$ViewInjector<T extends UserFragment> implements ButterKnife.Injector<T> {
  /**
   * Runs the lookups in a fixed order, reusing the local view for each one. The first id missing
   * from the layout stops the whole injection with ButterKnife's required-view failure, so later
   * fields stay unassigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the binding in the failure message if the id is absent or
    // of the wrong type; it has no effect when the view is found.
    view = finder.findRequiredView(source, R.id.user_avatar_unlogin, "field 'userAvatarUnlogin'");
    // castView casts to the target field's type, here ImageView, so a layout change to an
    // incompatible widget fails here rather than later in the fragment.
    target.userAvatarUnlogin = finder.castView(view, R.id.user_avatar_unlogin, "field 'userAvatarUnlogin'");
    view = finder.findRequiredView(source, R.id.ll_usrwithoutlogin, "field 'llUsrwithoutlogin'");
    target.llUsrwithoutlogin = finder.castView(view, R.id.ll_usrwithoutlogin, "field 'llUsrwithoutlogin'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.ll_usrlogin, "field 'llUsrlogin'");
    target.llUsrlogin = finder.castView(view, R.id.ll_usrlogin, "field 'llUsrlogin'");
    // The description names both the field and the click method because this one view serves both
    // bindings; either failing reports the same id.
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    // The listener goes on the view just found, not on the cast field, and captures the final
    // target, so clicks reach whichever fragment instance was injected.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's debouncing listener calls doClick only for a click that is not a rapid
        // repeat. The view passed in is the one tapped, whose id onViewClicked switches on.
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_user_info, "field 'flUserInfo' and method 'onViewClicked'");
    target.flUserInfo = finder.castView(view, R.id.fl_user_info, "field 'flUserInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_ad_account_ll, "field 'myAdAccountLl' and method 'onViewClicked'");
    target.myAdAccountLl = finder.castView(view, R.id.my_ad_account_ll, "field 'myAdAccountLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_photo_ll, "field 'myPhotoLl' and method 'onViewClicked'");
    target.myPhotoLl = finder.castView(view, R.id.my_photo_ll, "field 'myPhotoLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_income_ll, "field 'myIncomeLl' and method 'onViewClicked'");
    target.myIncomeLl = finder.castView(view, R.id.my_income_ll, "field 'myIncomeLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_fans_ll, "field 'myFansLl' and method 'onViewClicked'");
    target.myFansLl = finder.castView(view, R.id.my_fans_ll, "field 'myFansLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_forward_ll, "field 'myForwardLl' and method 'onViewClicked'");
    target.myForwardLl = finder.castView(view, R.id.my_forward_ll, "field 'myForwardLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_gift_ll, "field 'myGiftLl' and method 'onViewClicked'");
    target.myGiftLl = finder.castView(view, R.id.my_gift_ll, "field 'myGiftLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_ll, "field 'recommendLl' and method 'onViewClicked'");
    target.recommendLl = finder.castView(view, R.id.recommend_ll, "field 'recommendLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.other_setting_ll, "field 'otherSettingLl' and method 'onViewClicked'");
    target.otherSettingLl = finder.castView(view, R.id.other_setting_ll, "field 'otherSettingLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The count text views are bound as plain fields with no listener; initUI writes their text.
    view = finder.findRequiredView(source, R.id.tv_wallet_nums, "field 'tvWalletNums'");
    target.tvWalletNums = finder.castView(view, R.id.tv_wallet_nums, "field 'tvWalletNums'");
    view = finder.findRequiredView(source, R.id.tv_wallet_fans, "field 'tvWalletFans'");
    target.tvWalletFans = finder.castView(view, R.id.tv_wallet_fans, "field 'tvWalletFans'");
    view = finder.findRequiredView(source, R.id.tv_wallet_msgs, "field 'tvWalletMsgs'");
    target.tvWalletMsgs = finder.castView(view, R.id.tv_wallet_msgs, "field 'tvWalletMsgs'");
    view = finder.findRequiredView(source, R.id.tv_income_nums, "field 'tvIncomeNums'");
    target.tvIncomeNums = finder.castView(view, R.id.tv_income_nums, "field 'tvIncomeNums'");
    view = finder.findRequiredView(source, R.id.tv_forward_level, "field 'tvForwardLevel'");
    target.tvForwardLevel = finder.castView(view, R.id.tv_forward_level, "field 'tvForwardLevel'");
    // The pull-to-refresh layout has to be bound here before onCreateView registers the fragment
    // as its refresh listener.
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    // The rows from here on are bound for clicks only. No field keeps them, so reset has nothing
    // of theirs to clear, and their listeners stay on the views until the views themselves are
    // discarded.
    view = finder.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Each of these views gets its own listener instance, but all of them call the same
    // onViewClicked, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.my_ad_account_detail, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_country_protocol, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_member_protocol, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_person_protocol, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the 22 fields that inject assigned, in the same order, so the fragment holds no view
   * references after its view is destroyed. Listeners set on the views are not removed here; they
   * leave with the views.
   */
  @Override public void reset(T target) {
    target.userAvatarUnlogin = null;
    target.llUsrwithoutlogin = null;
    target.ivBg = null;
    target.userAvatar = null;
    target.tvUserId = null;
    target.llUsrlogin = null;
    target.llWallet = null;
    target.flUserInfo = null;
    target.myAdAccountLl = null;
    target.myPhotoLl = null;
    target.myIncomeLl = null;
    target.myFansLl = null;
    target.myForwardLl = null;
    target.myGiftLl = null;
    target.recommendLl = null;
    target.otherSettingLl = null;
    target.tvWalletNums = null;
    target.tvWalletFans = null;
    target.tvWalletMsgs = null;
    target.tvIncomeNums = null;
    target.tvForwardLevel = null;
    target.ptrlSv = null;
  }
}
