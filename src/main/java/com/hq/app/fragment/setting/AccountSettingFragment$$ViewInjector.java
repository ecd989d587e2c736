/*
 * Binds the account-setting fragment's views. inject finds the name field, the pay-id field and
 * the confirm button in the source, casts each into the target's fields, and sends confirm clicks
 * to onViewClicked. reset nulls the same three fields once the views are torn down.
 */
package com.hq.app.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class AccountSettingFragment$$ViewInjector<T extends com.hq.app.fragment.setting.AccountSettingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_pay_id, "field 'etPayId'");
    target.etPayId = finder.castView(view, R.id.et_pay_id, "field 'etPayId'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks gives one
    // onViewClicked call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.etName = null;
    target.etPayId = null;
    target.btnConfirm = null;
  }
}
