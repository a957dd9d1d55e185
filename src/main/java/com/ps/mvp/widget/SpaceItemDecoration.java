/*
 * Gives every RecyclerView item fixed left, right and bottom offsets, and a top offset only to the
 * item at adapter position 0. The gap between items therefore comes only from the bottom offsets.
 */
package com.ps.mvp.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int top;
    int left;
    int right;
    int bottom;

    /**
     * Parameters come in the order left, right, top, bottom, which differs from Rect's left, top,
     * right, bottom.
     */
    public SpaceItemDecoration(int left, int right, int top, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 设置item的内容偏移量
        // 左右下的间距由构造参数决定
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        // 如果item为第一，设置顶部偏移量
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = top;
        }
    }

}
