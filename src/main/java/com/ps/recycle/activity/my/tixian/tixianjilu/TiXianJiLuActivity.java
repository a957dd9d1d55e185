/*
 * Screen that lists invite-draw records in a pull-to-refresh list and shows an empty panel when
 * there are none. onCreate wires the toolbar, the list and the refresh layout, whose refresh
 * listener asks the presenter to load data. The presenter then calls hideRefresh followed by
 * showInviteDraws on success, or hideRefresh followed by showEmpty on error. showEmpty switches
 * views only once a countdown completes, and keeps that subscription in a field so onDestroy can
 * dispose it.
 */
package com.ps.recycle.activity.my.tixian.tixianjilu;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.CountdownUtils;
import com.ps.mvp.widget.SpaceItemDecoration;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.adapter.WithdrawRecordAdapter;
import com.ps.recycle.data.bean.InviteDraw;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TiXianJiLuActivity extends BaseActivity implements TiXianJiLuContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    LinearLayout empty;

    WithdrawRecordAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the subscription of the latest showEmpty countdown; each call overwrites it, and
     * onDestroy disposes only the one held here.
     */
    Disposable disposable;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showInviteDraws(List<InviteDraw> inviteDraws) {
        // A null or empty list takes the same path as a load error: the empty panel, shown after
        // the countdown.
        if (inviteDraws == null || inviteDraws.size() == 0) {
            showEmpty();
            return;
        }
        // Both visibilities are set here because an earlier showEmpty may have hidden the list and
        // shown the empty panel.
        recyclerView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // The adapter is given the whole list and told to redraw every row, so each refresh shows
        // exactly the latest result.
        adapter.setData(inviteDraws);
        adapter.notifyDataSetChanged();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian_ji_lu;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBuilder.with(this)
                .setTitle("提现记录")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        adapter = new WithdrawRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_gray));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, ScreenUtils.dip2px(this, 10.0F)));
        // The first load comes from this auto refresh, which reaches the presenter through the
        // refresh listener set below; the screen has no other initial loadData call.
        smartRefreshLayout.autoRefresh();
        // Load-more stays off, so only pull-to-refresh triggers loadData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((TiXianJiLuContract.Presenter) getPresenter()).loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a pending empty-view countdown so its completion does not run against the views
        // of a destroyed screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void hideRefresh() {
        // Ends both indicators; the presenter calls this before showing data or the empty panel,
        // on success and on error alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        // The view switch sits in doOnComplete, so it waits for the countdown to finish;
        // doOnSubscribe captures the subscription for onDestroy.
        CountdownUtils.countdown(1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void bindDisposable(Disposable disposable) {
                        TiXianJiLuActivity.this.disposable = disposable;

                    }

                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        bindDisposable(disposable);
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                // Load-more is turned off again, matching the setting made in onCreate.
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }).subscribe();
    }

    /**
     * createPresenter delegates here; the presenter gets the invite-draw use case from the
     * provider factory.
     */
    public TiXianJiLuContract.Presenter newPresenter() {
        return new TiXianJiLuPresenter(ProviderFactory.createInviteDrawUseCase());
    }
}
