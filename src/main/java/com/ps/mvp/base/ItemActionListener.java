/*
 * Reports a row action along with its item, position, action code and the view that was tapped.
 */
package com.ps.mvp.base;

import android.view.View;

/**
 * Receives actions on adapter items. action tells apart several actions of one row (0 is the
 * row itself).
 */
public interface ItemActionListener<T> {
    void onItemClick(T item, int position, int action, View view);
}
