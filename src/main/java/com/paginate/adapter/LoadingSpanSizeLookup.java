/*
 * Span-size lookup for a grid that gives the loading row of LoadingWrapperAdapter the full span
 * count and delegates every other position to the lookup it wraps.
 */
package com.paginate.adapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * Makes Loading row span the full width of Grid Layout
 */
class LoadingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final GridLayoutManager.SpanSizeLookup wrappedLookup;
    private final SpanCountProvider spanCountProvider;
    private final LoadingWrapperAdapter loadingAdapter;

    public LoadingSpanSizeLookup(GridLayoutManager.SpanSizeLookup wrappedLookup, SpanCountProvider spanCountProvider, LoadingWrapperAdapter loadingAdapter) {
        this.wrappedLookup = wrappedLookup;
        this.spanCountProvider = spanCountProvider;
        this.loadingAdapter = loadingAdapter;
    }

    /**
     * Positions are those of the wrapper adapter: with 3 spans and 5 data items shown with
     * loading, position 5 gets size 3.
     */
    @Override
    public int getSpanSize(int position) {
        //如果是loading的位置,则占满整行,
        //否则走原有的逻辑
        return loadingAdapter.isLoadingPosition(position)
                ? spanCountProvider.getSpanCount() : wrappedLookup.getSpanSize(position);
    }
}
