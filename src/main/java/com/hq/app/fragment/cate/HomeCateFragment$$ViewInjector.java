/*
 * Binds the four views that HomeCateFragment uses from its inflated layout. Each view is looked up
 * by id and cast into the matching field of the target. The back view also gets a click listener
 * that calls onViewClicked. reset nulls the same four fields, so inject runs once the layout
 * exists and reset runs once it is torn down.
 */
package com.hq.app.fragment.cate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;

public class HomeCateFragment$$ViewInjector<T extends HomeCateFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'backbtn' and method 'onViewClicked'");
        target.backbtn = finder.castView(view, R.id.iv_back, "field 'backbtn'");
        // The listener holds the final target, so clicks go to the fragment instance that was
        // bound.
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
        view = finder.findRequiredView(source, R.id.main_rv, "field 'main_rv'");
        target.main_rv = finder.castView(view, R.id.main_rv, "field 'main_rv'");
    }

    @Override
    public void reset(T target) {
        target.backbtn = null;
        target.topMenuTextTitle = null;
        target.ptrlSv = null;
        target.main_rv = null;
    }
}
