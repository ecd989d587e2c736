// Working replacement (written here from the app's calls) for the helper of com.cundong.recyclerview,
// which no registry here serves.
package com.cundong.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    /**
     * Adds header to the list's HeaderAndFooterRecyclerViewAdapter. The screens call this on every
     * refresh, so once the adapter has a header a further call adds none.
     */
    public static void setHeaderView(RecyclerView recyclerView, View header) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            throw new IllegalStateException("setHeaderView needs a HeaderAndFooterRecyclerViewAdapter set on the RecyclerView");
        }
        HeaderAndFooterRecyclerViewAdapter headerAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
        if (headerAdapter.getHeaderViewsCount() == 0) {
            headerAdapter.addHeaderView(header);
        }
    }
}
