/*
 * Binds seven views of the fragment's inflated layout to its fields by resource id and wires two
 * of them to the fragment's click methods. reset clears the same fields. inject runs through
 * ButterKnife.inject when the view is created and reset runs through ButterKnife.reset in
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package com.hq.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

public class NewHomeFragment$$ViewInjector<T extends NewHomeFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up in source with findRequiredView, which fails with the quoted
   * description if the id is absent, and is then cast to the field's type. A missing id or a wrong
   * view type therefore aborts the whole injection before later fields are set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.llHeader, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The listener calls the fragment method with no arguments. The debouncing base class drops a
    // click that arrives while an earlier one is still being handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.topright, "field 'topright' and method 'clickTopright'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.clickTopright();
        }
      });
    view = finder.findRequiredView(source, R.id.main_rv, "field 'main_rv'");
    target.main_rv = finder.castView(view, R.id.main_rv, "field 'main_rv'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
  }

  /**
   * Only the fields are nulled. The click listeners set in inject stay on their views and keep
   * their reference to the target.
   */
  @Override public void reset(T target) {
    target.llHeader = null;
    target.ptrlSv = null;
    target.llSearch = null;
    target.ivLogo = null;
    target.topright = null;
    target.main_rv = null;
    target.search_et = null;
  }
}
