/*
 * Connects the wallet fragment's seven layout views to its fields: pull-to-refresh container,
 * score label, amount input, save button, fee label, record header and record list. It routes
 * save-button taps to onViewClicked, and reset nulls every bound field.
 */
package com.hq.app.fragment.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class MyWalletFragment$$ViewInjector<T extends com.hq.app.fragment.wallet.MyWalletFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.tv_current_score, "field 'tvCurrentScore'");
    target.tvCurrentScore = finder.castView(view, R.id.tv_current_score, "field 'tvCurrentScore'");
    view = finder.findRequiredView(source, R.id.et_recharge_money, "field 'etRechargeMoney'");
    target.etRechargeMoney = finder.castView(view, R.id.et_recharge_money, "field 'etRechargeMoney'");
    // The same btn_save view is stored in btnSave and also given the click listener, so both
    // depend on this lookup succeeding.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Taps pass through a debouncing listener, so a quick double tap starts only one WeChat
          // authorization in onViewClicked.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shouxu_fee, "field 'tvShouxuFee'");
    target.tvShouxuFee = finder.castView(view, R.id.tv_shouxu_fee, "field 'tvShouxuFee'");
    view = finder.findRequiredView(source, R.id.tv_cash_record, "field 'tvCashRecord'");
    target.tvCashRecord = finder.castView(view, R.id.tv_cash_record, "field 'tvCashRecord'");
    // The view with id lv_log is stored in the lvWallet field; that field is where the adapter is
    // attached.
    view = finder.findRequiredView(source, R.id.lv_log, "field 'lvWallet'");
    target.lvWallet = finder.castView(view, R.id.lv_log, "field 'lvWallet'");
  }

  /**
   * Clears every reference bound in inject so the fragment holds no views after ButterKnife.reset
   * runs in onDestroyView.
   */
  @Override public void reset(T target) {
    target.ptrlSv = null;
    target.tvCurrentScore = null;
    target.etRechargeMoney = null;
    target.btnSave = null;
    target.tvShouxuFee = null;
    target.tvCashRecord = null;
    target.lvWallet = null;
  }
}
