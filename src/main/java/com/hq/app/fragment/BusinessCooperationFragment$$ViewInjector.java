/*
 * Binds BusinessCooperationFragment's three view fields from a source view and clears them again.
 * inject finds each id with findRequiredView, whose message names the field if the id is missing,
 * and then casts the view to the field's type. reset nulls the same three fields, so the fragment
 * keeps no views once its view hierarchy is destroyed.
 */
package com.hq.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hq.app.R;

public class BusinessCooperationFragment$$ViewInjector<T extends BusinessCooperationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_buisness_cooperation, "field 'lvBuisnessCooperation'");
    target.lvBuisnessCooperation = finder.castView(view, R.id.lv_buisness_cooperation, "field 'lvBuisnessCooperation'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override public void reset(T target) {
    target.lvBuisnessCooperation = null;
    target.llEmptyText = null;
    target.llEmpty = null;
  }
}
