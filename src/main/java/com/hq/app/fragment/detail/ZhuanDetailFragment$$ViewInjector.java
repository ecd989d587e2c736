/*
 * Binds the fragment's layout views to its fields and sends the share rows' clicks to the
 * fragment. inject looks up each id in source through the Finder, casts the view to the field's
 * type and stores it on the target. Each of the eight share rows also gets a debouncing listener
 * that passes the clicked view to target.onViewClicked, which tells the rows apart by id. reset
 * clears the same nine fields that inject assigns, so the two methods must list the same fields.
 */
package com.hq.app.fragment.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class ZhuanDetailFragment$$ViewInjector<T extends com.hq.app.fragment.detail.ZhuanDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after its cast, so
    // each row's listener goes on the view just found.
    View view;
    // The quoted descriptions only appear in the error the Finder raises when a required id is
    // missing from source, so renaming a field or method means changing these strings to match.
    view = finder.findRequiredView(source, R.id.webview_detail_zhuan, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_detail_zhuan, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ll_wx_share, "field 'llWxShare' and method 'onViewClicked'");
    target.llWxShare = finder.castView(view, R.id.ll_wx_share, "field 'llWxShare'");
    // The anonymous listener captures the final target and passes the clicked view itself, so
    // onViewClicked can switch on its id; a quick repeat click inside ButterKnife's debounce
    // window is dropped before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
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
  }

  /**
   * Nulls exactly the nine fields inject set, so the target keeps no view references once its view
   * is torn down; the click listeners set on those views are not removed here.
   */
  @Override public void reset(T target) {
    target.mWebView = null;
    target.llWxShare = null;
    target.llWxCircle = null;
    target.llQq = null;
    target.llQqZone = null;
    target.llSina = null;
    target.llZfbFriend = null;
    target.llZfbCircle = null;
    target.llRenren = null;
  }
}
