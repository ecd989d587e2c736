/*
 * Binds eleven widgets of the release layout into ReleaseFragment fields and wires five of them to
 * the fragment's click handlers. reset undoes the field binding. inject must run after the layout
 * exists; ReleaseFragment reaches it through ButterKnife.inject in onCreateView, and reaches reset
 * through ButterKnife.reset in onDestroyView.
 */
package com.hq.app.fragment.release;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;
import com.hq.tframework.view.MyGridView;

// Generated code from Butter Knife. Do not modify!
public class ReleaseFragment$$ViewInjector<T extends com.hq.app.fragment.release.ReleaseFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call throws an exception naming the field when the id is absent from
   * source. A layout missing any of these ids therefore fails here instead of leaving a null
   * field. castView then assigns the found view as the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ad_title, "field 'etAdTitle'");
    target.etAdTitle = finder.castView(view, R.id.et_ad_title, "field 'etAdTitle'");
    view = finder.findRequiredView(source, R.id.et_ad_price, "field 'etAdPrice'");
    target.etAdPrice = finder.castView(view, R.id.et_ad_price, "field 'etAdPrice'");
    view = finder.findRequiredView(source, R.id.et_total_price, "field 'etTotalPrice'");
    target.etTotalPrice = finder.castView(view, R.id.et_total_price, "field 'etTotalPrice'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // The listener goes on the same view that was just bound. The debouncing wrapper drops a
    // repeat click that lands before the first one has been handled, so a quick double tap on save
    // runs onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ad_cate, "field 'tvAdCate' and method 'clickAdCate'");
    target.tvAdCate = finder.castView(view, R.id.tv_ad_cate, "field 'tvAdCate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAdCate();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_ad_bg, "field 'llAdBg' and method 'clcikBg'");
    target.llAdBg = finder.castView(view, R.id.ll_ad_bg, "field 'llAdBg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clcikBg();
        }
      });
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'top_menu_text_title'");
    target.top_menu_text_title = finder.castView(view, R.id.top_menu_text_title, "field 'top_menu_text_title'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.iv_ad_bg, "field 'iv_ad_bg' and method 'iv_ad_bg'");
    target.iv_ad_bg = finder.castView(view, R.id.iv_ad_bg, "field 'iv_ad_bg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.iv_ad_bg();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Nulls the same eleven fields so the fragment no longer references views of a torn-down layout.
   * The click listeners set in inject are not removed from those views.
   */
  @Override public void reset(T target) {
    target.etAdTitle = null;
    target.etAdPrice = null;
    target.etTotalPrice = null;
    target.edtContent = null;
    target.btnSave = null;
    target.tvAdCate = null;
    target.llAdBg = null;
    target.top_menu_text_title = null;
    target.noScrollgridview = null;
    target.iv_ad_bg = null;
    target.ivBack = null;
  }
}
