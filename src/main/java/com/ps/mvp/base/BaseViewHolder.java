/*
 * Caches child lookups by id, so repeated binds of a recycled row skip findViewById.
 */
package com.ps.mvp.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder that finds child views by id and remembers them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns null when the row has no view with this id; a view of another class throws
     * ClassCastException.
     */
    public <V extends View> V getView(int id, Class<V> viewClass) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // Only found views are cached. A missing id is searched again on every call and keeps
            // returning null.
            if (view != null) {
                views.put(id, view);
            }
        }
        return viewClass.cast(view);
    }
}
