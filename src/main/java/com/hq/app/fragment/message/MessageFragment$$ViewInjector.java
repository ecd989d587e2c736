/*
 * Binds the four views of MessageFragment by resource id: the swipe list, the empty-state layout
 * and its two texts. inject finds each required view in the source and casts it into its field,
 * and reset sets the same fields to null.
 */
package com.hq.app.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import com.hq.app.R;

public class MessageFragment$$ViewInjector<T extends com.hq.app.fragment.message.MessageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_list, "field 'mMessages'");
    target.mMessages = finder.castView(view, R.id.collect_list, "field 'mMessages'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.ll_empty, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
    target.mEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView, which leaves the four
   * fields null.
   */
  @Override public void reset(T target) {
    target.mMessages = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mEmptySubtext = null;
  }
}
