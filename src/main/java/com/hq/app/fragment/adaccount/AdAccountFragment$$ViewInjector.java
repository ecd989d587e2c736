/*
 * Fills the five view fields of AdAccountFragment with views looked up by id in the inflated
 * layout, and sets them back to null when the views are torn down.
 */
package com.hq.app.fragment.adaccount;

import android.view.View;

import butterknife.ButterKnife;

import com.hq.app.R;

public class AdAccountFragment$$ViewInjector<T extends com.hq.app.fragment.adaccount.AdAccountFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // layout, so every one of these five views must exist.
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
    target.llEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    // The list field lvAd is bound to the square_list id, not to an id named after the field.
    view = finder.findRequiredView(source, R.id.square_list, "field 'lvAd'");
    target.lvAd = finder.castView(view, R.id.square_list, "field 'lvAd'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSV'");
    target.ptrlSV = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSV'");
  }

  /**
   * Called through ButterKnife.reset from onDestroyView, so the fragment drops its references to
   * the destroyed view tree.
   */
  @Override public void reset(T target) {
    target.llEmptyText = null;
    target.llEmptySubtext = null;
    target.llEmpty = null;
    target.lvAd = null;
    target.ptrlSV = null;
  }
}
