/*
 * Shows one tab of coupons as a paged list with pull-to-refresh and load-more, reading its coupon
 * type and amount from the arguments set by newInstance. Refresh resets pageNumber to 1, and
 * load-more reuses the current pageNumber; both ask the presenter for that page. showYouHuiQuans
 * replaces or appends rows and advances pageNumber while the reported count exceeds the rows held.
 * A click on a type 0 coupon returns it to the caller when the activity was opened with isChose.
 */
package com.ps.recycle.activity.my.youhuiquan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.base.ItemActionListener;
import com.ps.mvp.util.CountdownUtils;
import com.ps.mvp.widget.SpaceItemDecoration;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.adapter.CouponAdapter;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.YouHuiQuan;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class YouHuiQuanFragment extends BaseFragment
        implements YouHuiQuanContract.YouHuiQuanView {
    CouponAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * Sent as a string, so each request asks for 10 coupons.
     */
    private String pageSize = "10";
    /**
     * The next page to request, starting at 1. Refresh resets it, and showYouHuiQuans advances it
     * only when more rows remain.
     */
    private int pageNumber = 1;

    /**
     * type and amount are stored as fragment arguments, which every request reads back.
     */
    public static final YouHuiQuanFragment newInstance(int type, String amount) {
        YouHuiQuanFragment f = new YouHuiQuanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("amount", amount);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showYouHuiQuans(CommonListModel<YouHuiQuan> coupons) {
        // A count of 0 shows the empty view instead of the list.
        if(coupons.getCount() == 0) {
            showEmpty();
        } else {
            // Page 1 replaces the rows, so a refresh drops earlier pages; later pages are
            // appended.
            if (pageNumber == 1) {
                adapter.setData(coupons.getList());
            } else {
                adapter.addData(coupons.getList());
            }

            // The count is treated as the total available. With a total of 25 and pages of 10,
            // page 1 leaves 10 rows, and 25 > 10, so pageNumber becomes 2 and load-more stays on.
            // After page 3 the adapter holds 25 rows, load-more turns off and pageNumber stays 3.
            if (coupons.getCount() > adapter.getItemCount()) {
                pageNumber++;
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }

            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            // Redraws the whole list after either setData or addData.
            adapter.notifyDataSetChanged();
        }
    }

    public YouHuiQuanContract.YouHuiQuanPresenter create() {
        return new YouHuiQuanPresenter(ProviderFactory.createYouHuiQuanUseCase());
    }

    @Override
    public MvpPresenter createPresenter() {
        return create();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void finishRefreshing() {
        // Both animations are ended because the view does not track whether a refresh or a
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lce_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending empty-state countdown so it cannot touch the views after the fragment is
        // destroyed.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CouponAdapter(getArguments().getInt("type"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, ScreenUtils.dip2px(getContext(), 10.0F)));

        smartRefreshLayout.setOnRefreshListener((new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, so showYouHuiQuans will replace the rows
                // rather than append to them.
                pageNumber = 1;
                ((YouHuiQuanContract.YouHuiQuanPresenter) getPresenter()).loadYouHuiQuans("" + getArguments().getInt("type"),"" + pageNumber, pageSize, getArguments().getString("amount"));
            }
        }));
        // Loading more sends the same type, together with the pageNumber that showYouHuiQuans
        // advanced.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ((YouHuiQuanContract.YouHuiQuanPresenter) getPresenter()).loadYouHuiQuans("" + getArguments().getInt("type"), "" + pageNumber, pageSize, getArguments().getString("amount"));
            }
        });

        adapter.setOnItemActionListener(new ItemActionListener<YouHuiQuan>() {
            @Override
            public void onItemClick(YouHuiQuan item, int position, int action, View view) {
                // Only the available tab (type 0) returns a coupon, and only when the activity was
                // started with isChose true. The coupon goes back as the data extra with
                // RESULT_OK.
                if(getActivity().getIntent().getBooleanExtra("isChose", false) && getArguments().getInt("type") == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("data", item);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        // Fires the refresh listener above, which makes the first request, for page 1.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Holds the subscription of the latest showEmpty countdown so onDestroy can dispose it.
     */
    Disposable disposable;

    @Override
    public void showEmpty() {
        // Switches to the empty view and disables load-more only when CountdownUtils.countdown(1)
        // completes, not at once. Each call overwrites the stored subscription, so onDestroy
        // disposes only the newest one.
        CountdownUtils.countdown(1).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                YouHuiQuanFragment.this.disposable = disposable;
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }).subscribe();
    }
}
