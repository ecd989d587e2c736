/*
 * Binds the five view fields of MyFansFragment to views found by id in a given source, and clears
 * them again. inject looks up each id, requires it to be present and casts it to the field's type.
 * reset sets the same five fields back to null and is meant to run after the view hierarchy is
 * gone.
 */
package com.hq.app.fragment.fans;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hq.app.R;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;

public class MyFansFragment$$ViewInjector<T extends com.hq.app.fragment.fans.MyFansFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails with an exception
    // that carries the quoted field description. A layout without any one of the five ids cannot
    // be injected.
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
    target.llEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.square_list, "field 'lvFans'");
    target.lvFans = finder.castView(view, R.id.square_list, "field 'lvFans'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSV'");
    target.ptrlSV = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSV'");
  }

  /**
   * Nulls exactly the fields that inject set. It is reached through ButterKnife.reset in the
   * fragment's onDestroyView.
   */
  @Override public void reset(T target) {
    target.llEmptyText = null;
    target.llEmptySubtext = null;
    target.llEmpty = null;
    target.lvFans = null;
    target.ptrlSV = null;
  }
}
