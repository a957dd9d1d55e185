/*
 * Binds a list of items to rows built from BaseViewHolders. getItemCount follows the data list,
 * and both onBindViewHolder variants pass the item at the position to onBindItem. Rows a subclass
 * adds beyond the data get a null item. The data and the item listener are shared with subclasses
 * through protected fields. The adapter never notifies itself of changes.
 */
package com.ps.mvp.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items. Subclasses create BaseViewHolders and bind one item at a time;
 * positions past the end of the data (extra rows a subclass adds) are bound with a null item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> data;

    /**
     * Set through setOnItemActionListener. Subclasses call it with an action code from their row
     * views.
     */
    protected ItemActionListener<T> onItemClickListener;

    public List<T> getData() {
        return data;
    }

    /**
     * Keeps the given list itself, not a copy. Callers notify the adapter.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Appends to the current data, or starts a new list when there is none. Callers notify the
     * adapter.
     */
    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        if (this.data == null) {
            // With no list yet, it copies the input, so later appends never change the caller's
            // list.
            this.data = new ArrayList<>(data);
        } else {
            // Otherwise it appends into the list that was given to setData itself.
            this.data.addAll(data);
        }
    }

    public void setOnItemActionListener(ItemActionListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public boolean hasOnItemClickListener() {
        return onItemClickListener != null;
    }

    @Override
    public int getItemCount() {
        // No data means zero rows, not an error.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem((BaseViewHolder) holder, getItem(position));
    }

    /**
     * An empty payload list is a full bind; otherwise only the payloads are applied.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A null payload list is treated like an empty one and does a full bind.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItem((BaseViewHolder) holder, getItem(position), payloads);
        }
    }

    private T getItem(int position) {
        // Any position outside the data, or no data at all, yields null, so onBindItem must accept
        // null items.
        return data != null && position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public abstract void onBindItem(BaseViewHolder holder, T item);

    public abstract void onBindItem(BaseViewHolder holder, T item, List<Object> payloads);
}
