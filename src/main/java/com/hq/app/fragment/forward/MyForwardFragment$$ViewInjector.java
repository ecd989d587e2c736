/*
 * Binds MyForwardFragment's four view fields (two totals text views, the list and the
 * pull-to-refresh layout) by id from a source, and nulls them again in reset.
 */
package com.hq.app.fragment.forward;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hq.app.R;
import com.hq.external.pulltorefresh.PullToRefreshLayout;
import com.hq.tframework.view.MyListView2;

public class MyForwardFragment$$ViewInjector<T extends com.hq.app.fragment.forward.MyForwardFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required: a missing view or one of the wrong type fails with an exception naming
    // the quoted field.
    view = finder.findRequiredView(source, R.id.tv_hints_total, "field 'tvHintsTotal'");
    target.tvHintsTotal = finder.castView(view, R.id.tv_hints_total, "field 'tvHintsTotal'");
    view = finder.findRequiredView(source, R.id.tv_ads_total, "field 'tvAdsTotal'");
    target.tvAdsTotal = finder.castView(view, R.id.tv_ads_total, "field 'tvAdsTotal'");
    view = finder.findRequiredView(source, R.id.square_list, "field 'lvZhuan'");
    target.lvZhuan = finder.castView(view, R.id.square_list, "field 'lvZhuan'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSV'");
    target.ptrlSV = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSV'");
  }

  /**
   * Clears the same four fields. It is reached through ButterKnife.reset when the fragment's view
   * is destroyed.
   */
  @Override public void reset(T target) {
    target.tvHintsTotal = null;
    target.tvAdsTotal = null;
    target.lvZhuan = null;
    target.ptrlSV = null;
  }
}
