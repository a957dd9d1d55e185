/*
 * Adapter that appends one loading row after the rows of another adapter and forwards everything
 * else to it. isLoadingPosition decides for each position whether a call goes to the
 * LoadingRowFactory or to the wrapped adapter. setLoadingVisible toggles the extra row and
 * refreshes the list.
 */
package com.paginate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 对原来的adapter外层包装,当需要loading的时候,显示具体的loading  View
 */
class LoadingWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * loading的View类型
     */
    public final static int LOADING_VIEW_TYPE = Integer.MAX_VALUE - 50;

    /**
     * 指定loading的View工厂
     */
    private final LoadingRowFactory loadingFactory;

    /**
     * 包装的数据源adapter
     */
    private final RecyclerView.Adapter wrappedAdapter;

    /**
     * Starts true, so a new wrapper reports one extra row until setLoadingVisible(false) is
     * called.
     */
    private boolean showLoading = true;

    public LoadingWrapperAdapter(
            RecyclerView.Adapter wrappedAdapter,
            LoadingRowFactory loadingFactory
    ) {
        this.wrappedAdapter = wrappedAdapter;
        this.loadingFactory = loadingFactory;
    }

    /**
     * The loading row is always the last item: 10 wrapped items give a count of 11 and loading
     * position 10. When hidden the result is -1, which matches no position.
     */
    private int getLoadingPosition() {
        return showLoading ? getItemCount() - 1 : -1;
    }

    void setLoadingVisible(boolean visible) {
        // Only a real change triggers notifyDataSetChanged.
        if (showLoading != visible) {
            showLoading = visible;
            //刷新数据源
            notifyDataSetChanged();
        }
    }

    boolean isLoadingPosition(int position) {
        return showLoading && position == getLoadingPosition();
    }

    @Override
    public int getItemCount() {
        //如果需要设置loading,则把原来的位置+1
        return showLoading ? wrappedAdapter.getItemCount() + 1 : wrappedAdapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        //loading样式的id没有意义
        return isLoadingPosition(position) ? -1 : wrappedAdapter.getItemId(position);
    }

    //返回LOADING_VIEW_TYPE,以便于识别是否是loading的样式
    @Override
    public int getItemViewType(int position) {
        return isLoadingPosition(position) ? LOADING_VIEW_TYPE : wrappedAdapter.getItemViewType(position);
    }

    /**
     *  如果要显示loading的视图,则比原来的数组index要大,
     *  因此此时的position是在真实的实体数据位置+1后的,
     *  如果需要显示loading,则需要忽略最后一个位置.
     *  如果不需要显示loading,则按真实的index来展现
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Because the loading row comes after all data rows, data positions 0 to n-1 reach the
        // wrapped adapter unchanged.
        if (isLoadingPosition(position)) {
            loadingFactory.bindViewHolder(holder, position);
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    /**
     * 传入的viewType如果就是loading的视图类型,则直接生成对应类型的ViewHolder,
     * 否则,按原来的样式生成ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routing depends only on the view type, so the wrapped adapter must not use
        // LOADING_VIEW_TYPE itself.
        return (viewType == LOADING_VIEW_TYPE)
                ? loadingFactory.createViewHolder(parent, viewType)
                : wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Forwarded so the wrapped adapter's ids, which getItemId returns, follow the same
        // stable-id setting.
        super.setHasStableIds(hasStableIds);
        wrappedAdapter.setHasStableIds(hasStableIds);
    }
}
