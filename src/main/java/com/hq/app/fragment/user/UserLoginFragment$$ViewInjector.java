/*
 * Binds the login screen's views. The two input fields, the title text and the top-right view are
 * stored in the target. The register, login and forgot-password views are stored and also wired to
 * the shared onClick, and the back icon is wired to backbtnClick without being stored. Every
 * listener is a debouncing one, so a quick burst of taps yields a single call. reset nulls the
 * seven stored fields and leaves the listeners on the views.
 */
package com.hq.app.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class UserLoginFragment$$ViewInjector<T extends com.hq.app.fragment.user.UserLoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, naming the field in the description
    // string, so a layout mismatch shows up at inject time rather than as a later null.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'top_menu_text_title'");
    target.top_menu_text_title = finder.castView(view, R.id.top_menu_text_title, "field 'top_menu_text_title'");
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the tapped view; passing it lets onClick tell the three views apart by id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loginbtn, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.loginbtn, "field 'tvLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnforgetpsw, "field 'btnforgetpsw' and method 'onClick'");
    target.btnforgetpsw = finder.castView(view, R.id.btnforgetpsw, "field 'btnforgetpsw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back icon has no field, so reset has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'backbtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backbtnClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.username = null;
    target.password = null;
    target.top_menu_text_title = null;
    target.toprightbtn = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.btnforgetpsw = null;
  }
}
