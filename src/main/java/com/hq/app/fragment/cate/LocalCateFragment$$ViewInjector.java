/*
 * Binds the fragment's views after its layout is inflated. For each required id it looks up the
 * view and casts it into the matching field on the target. It also routes taps on the back button
 * to onViewClicked through a debouncing click listener. reset clears the same four fields so the
 * view tree can be released.
 */
package com.hq.app.fragment.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

public class LocalCateFragment$$ViewInjector<T extends LocalCateFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the inflated layout, and
    // the description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backbtn' and method 'onViewClicked'");
    target.backbtn = finder.castView(view, R.id.iv_back, "field 'backbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.local_service_rv, "field 'local_service_rv'");
    target.local_service_rv = finder.castView(view, R.id.local_service_rv, "field 'local_service_rv'");
  }

  @Override
  public void reset(T target) {
    target.backbtn = null;
    target.topMenuTextTitle = null;
    target.ptrlSv = null;
    target.local_service_rv = null;
  }
}
