/*
 * Binds the fragment's layout views to its fields and routes the save button's click to
 * onViewClicked; ButterKnife.inject runs inject from onCreateView, and ButterKnife.reset runs
 * reset from onDestroyView. Each lookup uses findRequiredView, so a layout lacking one of these
 * ids makes injection throw with the quoted description instead of leaving a field null.
 */
package com.hq.app.fragment.adaccount;

import android.view.View;

import butterknife.ButterKnife;

import com.hq.app.R;

public class AdAccountDetailFragment$$ViewInjector<T extends com.hq.app.fragment.adaccount.AdAccountDetailFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each found view is cast to the declared
    // field type.
    View view;
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.tv_current_score, "field 'tvCurrentScore'");
    target.tvCurrentScore = finder.castView(view, R.id.tv_current_score, "field 'tvCurrentScore'");
    view = finder.findRequiredView(source, R.id.et_recharge_money, "field 'etRechargeMoney'");
    target.etRechargeMoney = finder.castView(view, R.id.et_recharge_money, "field 'etRechargeMoney'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap normally starts one recharge request.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_zfb_method, "field 'cbZfbMethod'");
    target.cbZfbMethod = finder.castView(view, R.id.cb_zfb_method, "field 'cbZfbMethod'");
    view = finder.findRequiredView(source, R.id.cb_wx_method, "field 'cbWxMethod'");
    target.cbWxMethod = finder.castView(view, R.id.cb_wx_method, "field 'cbWxMethod'");
    view = finder.findRequiredView(source, R.id.tv_shouzhi_detail_text, "field 'tvShouzhiDetailText'");
    target.tvShouzhiDetailText = finder.castView(view, R.id.tv_shouzhi_detail_text, "field 'tvShouzhiDetailText'");
    // Layout id lv_log is bound to the field lvWallet, and the description string names the field.
    view = finder.findRequiredView(source, R.id.lv_log, "field 'lvWallet'");
    target.lvWallet = finder.castView(view, R.id.lv_log, "field 'lvWallet'");
  }

  /**
   * Nulls each of the eight fields bound in inject, so the fragment keeps no views after its view
   * is destroyed.
   */
  @Override public void reset(T target) {
    target.ptrlSv = null;
    target.tvCurrentScore = null;
    target.etRechargeMoney = null;
    target.btnSave = null;
    target.cbZfbMethod = null;
    target.cbWxMethod = null;
    target.tvShouzhiDetailText = null;
    target.lvWallet = null;
  }
}
