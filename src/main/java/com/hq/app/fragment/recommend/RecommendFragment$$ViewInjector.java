/*
 * Binds the views of the invite layout to a RecommendFragment and wires up their clicks. inject
 * looks up each id in the source through the Finder, casts the view to the field's type and stores
 * it on the target. For clickable items it then attaches a debouncing listener that calls back
 * into the target. reset later clears every field that inject bound. inject must run after the
 * layout is inflated and before any bound field is read, and reset must run after that view is
 * destroyed.
 */
package com.hq.app.fragment.recommend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class RecommendFragment$$ViewInjector<T extends RecommendFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners below can call it. The single view local is reused
   * for each lookup, so each setOnClickListener applies to the view found just before it.
   * findRequiredView fails with the quoted description when an id is absent from the source, so
   * the layout must contain all of these ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ad slider is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.main_adlist_1, "field 'mAdlist1'");
    target.mAdlist1 = finder.castView(view, R.id.main_adlist_1, "field 'mAdlist1'");
    // The QR image is both a field and a click target; its clicks go to clickQrCode, which saves
    // the encoded bitmap.
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'clickQrCode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    // The debouncing listener suppresses rapid repeat taps, so one quick burst of taps leads to a
    // single call into the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickQrCode();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_url, "field 'tvUrl'");
    target.tvUrl = finder.castView(view, R.id.tv_url, "field 'tvUrl'");
    // The copy button calls the no-argument onViewClicked. The share items below call the View
    // overload instead, which switches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wx_share, "field 'llWxShare' and method 'onViewClicked'");
    target.llWxShare = finder.castView(view, R.id.ll_wx_share, "field 'llWxShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passing p0, the clicked view, lets a single handler tell the eight share items apart.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wx_circle, "field 'llWxCircle' and method 'onViewClicked'");
    target.llWxCircle = finder.castView(view, R.id.ll_wx_circle, "field 'llWxCircle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_qq_zone, "field 'llQqZone' and method 'onViewClicked'");
    target.llQqZone = finder.castView(view, R.id.ll_qq_zone, "field 'llQqZone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sina, "field 'llSina' and method 'onViewClicked'");
    target.llSina = finder.castView(view, R.id.ll_sina, "field 'llSina'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_zfb_friend, "field 'llZfbFriend' and method 'onViewClicked'");
    target.llZfbFriend = finder.castView(view, R.id.ll_zfb_friend, "field 'llZfbFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_zfb_circle, "field 'llZfbCircle' and method 'onViewClicked'");
    target.llZfbCircle = finder.castView(view, R.id.ll_zfb_circle, "field 'llZfbCircle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_renren, "field 'llRenren' and method 'onViewClicked'");
    target.llRenren = finder.castView(view, R.id.ll_renren, "field 'llRenren'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = finder.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'");
  }

  /**
   * Runs when the fragment's view is destroyed. Nulling the fields drops the fragment's references
   * to the old view tree, so these fields must not be read again until inject runs on a new view.
   */
  @Override public void reset(T target) {
    target.mAdlist1 = null;
    target.ivQrcode = null;
    target.tvUrl = null;
    target.btnCopy = null;
    target.llWxShare = null;
    target.llWxCircle = null;
    target.llQq = null;
    target.llQqZone = null;
    target.llSina = null;
    target.llZfbFriend = null;
    target.llZfbCircle = null;
    target.llRenren = null;
    target.tvInviteCode = null;
  }
}
