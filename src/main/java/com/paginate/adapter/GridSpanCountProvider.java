package com.paginate.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reads the span count once from the provided layout manager.
 * Only implemented for {@link GridLayoutManager}; any other layout manager yields 1.
 */
class GridSpanCountProvider implements SpanCountProvider {
    /**
     * Fixed at construction, so a later change to the layout manager is not picked up.
     */
    private final int spanCount;

    public GridSpanCountProvider(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            // A non-grid layout manager counts as a single span.
            spanCount = 1;
        }
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
