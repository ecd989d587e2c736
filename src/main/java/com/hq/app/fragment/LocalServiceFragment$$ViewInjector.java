/*
 * Binds the fragment's city label, item RecyclerView and refresh layout from the view found under
 * each id into the matching fields, and sets those fields back to null in reset.
 */
package com.hq.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hq.app.R;

public class LocalServiceFragment$$ViewInjector<T extends com.hq.app.fragment.LocalServiceFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found under source, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.local_service_rv, "field 'local_service_rv'");
        target.local_service_rv = finder.castView(view, R.id.local_service_rv,
                "field 'local_service_rv'");
        view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
        target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    }

    @Override
    public void reset(T target) {
        // The fragment runs this through ButterKnife.reset in its onDestroyView.
        target.tvCity = null;
        target.local_service_rv = null;
        target.ptrlSv = null;
    }
}
