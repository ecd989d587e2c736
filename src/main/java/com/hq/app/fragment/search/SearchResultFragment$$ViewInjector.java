/*
 * Binds the views of SearchResultFragment's layout to its fields and wires its two click handlers
 * for ButterKnife. inject looks each id up in source, casts the view into the matching field of
 * target, and attaches listeners that call target.onViewClicked and target.back. reset later
 * clears the same fields so the fragment no longer holds its view references.
 */
package com.hq.app.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hq.app.R;
import com.hq.external.pulltorefresh.PullToRefreshLayout;

public class SearchResultFragment$$ViewInjector<T extends SearchResultFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every one of these views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
        target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
        view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
        target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
        target.llEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        // The search text view is both stored in a field and given a click handler, so its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(
                    View p0
                  ) {
                    target.onViewClicked();
                  }
                });
        // The back image is needed only for its click, so it gets a listener but no field, and
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                  @Override public void doClick(
                    View p0
                  ) {
                    target.back();
                  }
                });
    }

    /**
     * Reached through ButterKnife.reset in the fragment's onDestroyView; nulls the seven fields
     * that inject assigned.
     */
    @Override public void reset(T target) {
        target.searchEt = null;
        target.rvSearch = null;
        target.ptrlSv = null;
        target.llEmptyText = null;
        target.llEmptySubtext = null;
        target.llEmpty = null;
        target.tvSearch = null;
    }
}
