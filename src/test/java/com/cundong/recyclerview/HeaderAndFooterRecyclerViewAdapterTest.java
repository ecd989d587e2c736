package com.cundong.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hq.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

@RunWith(AppTestRunner.class)
public class HeaderAndFooterRecyclerViewAdapterTest {

    /** Three items of view type 0, recording the positions it is asked to bind. */
    static class Inner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<Integer> bound = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bound.add(position);
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    @Test
    public void oneHeaderShiftsTheInnerPositionsByOne() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        Inner inner = new Inner();
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(inner);
        rv.setAdapter(adapter);
        View header = new View(RuntimeEnvironment.getApplication());

        // The screens set the header again on every refresh.
        RecyclerViewUtils.setHeaderView(rv, header);
        RecyclerViewUtils.setHeaderView(rv, header);

        assertEquals(4, adapter.getItemCount());
        assertNotEquals(0, adapter.getItemViewType(0));
        assertSame(header, adapter.onCreateViewHolder(rv, adapter.getItemViewType(0)).itemView);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 3);
        assertEquals(0, (int) inner.bound.get(0));
        assertEquals(2, (int) inner.bound.get(1));

        GridLayoutManager.SpanSizeLookup lookup = new HeaderSpanSizeLookup(adapter, 2);
        assertEquals(2, lookup.getSpanSize(0));
        assertEquals(1, lookup.getSpanSize(1));

        final int[] inserted = new int[1];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
            }
        });
        inner.notifyItemInserted(0);
        assertEquals(1, inserted[0]);
    }
}
