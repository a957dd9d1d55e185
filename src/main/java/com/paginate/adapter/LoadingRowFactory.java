/*
 * Supplies the view holder for the loading row that LoadingWrapperAdapter appends, with
 * DEFAULT_FACTORY as a ready-made implementation.
 */
package com.paginate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.paginate.R;

/**
 * 可以提供自定义loading的视图
 */
public interface LoadingRowFactory {

    /**
     * 提供默认的loading视图
     */
    public static LoadingRowFactory DEFAULT_FACTORY = new LoadingRowFactory() {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int loadingViewType) {

            //将默认的loading样式填充进去
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_row, parent, false);

            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(view){};
        }

        // The default row has no per-position content, so binding does nothing.
        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }
    };

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int loadingViewType);

    void bindViewHolder(RecyclerView.ViewHolder holder, int position);
}
