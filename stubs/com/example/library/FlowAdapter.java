/*
 * Stand-in for AutoFlowLayout (com.example.library) FlowAdapter: the items of an AutoFlowLayout and
 * the view built for each.
 */
package com.example.library;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FlowAdapter<T> {

    private final List<T> items;

    public FlowAdapter(T[] items) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(items));
    }

    public FlowAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract View getView(int position);

    public T getItem(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }
}
