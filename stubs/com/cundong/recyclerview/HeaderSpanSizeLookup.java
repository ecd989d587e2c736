// Working replacement (written here from the app's calls) for the grid span lookup of
// com.cundong.recyclerview, which no registry here serves.
package com.cundong.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives header and footer rows of a HeaderAndFooterRecyclerViewAdapter the whole row (spanSize
 * spans) and every item one span.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HeaderAndFooterRecyclerViewAdapter adapter;
    private final int spanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) || adapter.isFooter(position) ? spanSize : 1;
    }
}
