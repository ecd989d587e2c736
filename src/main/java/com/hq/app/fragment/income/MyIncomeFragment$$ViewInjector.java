/*
 * Binds the three views of MyIncomeFragment by resource id. inject finds each required view in the
 * source and casts it into the matching field, and reset sets the same fields back to null.
 */
package com.hq.app.fragment.income;

import android.view.View;

import butterknife.ButterKnife;

import com.hq.app.R;

public class MyIncomeFragment$$ViewInjector<T extends com.hq.app.fragment.income.MyIncomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ad_income, "field 'tvAdIncome'");
    target.tvAdIncome = finder.castView(view, R.id.tv_ad_income, "field 'tvAdIncome'");
    view = finder.findRequiredView(source, R.id.square_list, "field 'lvIncome'");
    target.lvIncome = finder.castView(view, R.id.square_list, "field 'lvIncome'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSV'");
    target.ptrlSV = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSV'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView, which leaves the three
   * fields null.
   */
  @Override public void reset(T target) {
    target.tvAdIncome = null;
    target.lvIncome = null;
    target.ptrlSV = null;
  }
}
