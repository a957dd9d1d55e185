/*
 * Paged order list: pull-down refresh goes back to page one and pull-up load-more asks for the
 * next page, both through the presenter's loadOrderList. Replies arrive in one of two places.
 * showOrderList replaces or appends rows, advances pageIndex and turns load-more on or off.
 * showEmpty swaps the list for the empty view once a countdown completes. Tapping a row opens the
 * detail screen with that Order.
 */
package com.ps.recycle.activity.my.huishoudan;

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
import com.ps.mvp.base.ItemActionListener;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.util.CountdownUtils;
import com.ps.mvp.widget.SpaceItemDecoration;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.my.huishoudan.huishouxiangdan.HuiShouXiangDanActivity;
import com.ps.recycle.adapter.RecycleOrderAdapter;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Order;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class HuiShouDanListActivity extends BaseActivity implements HuiShouDanContract.HuiShouDanView {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    RecycleOrderAdapter adapter;
    private String pageSize = "10";
    /**
     * Next page to request, starting at 1. Only onRefresh resets it and only a successful page
     * that leaves rows to fetch advances it, so a failed load-more asks for the same page again.
     */
    private int pageIndex = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hui_shou_dan_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ToolbarBuilder.with(this)
                .setTitle("回收单")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        adapter=new RecycleOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_gray));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, ScreenUtils.dip2px(HuiShouDanListActivity.this, 10)));
        adapter.setOnItemActionListener(new ItemActionListener<Order>() {
            @Override
            public void onItemClick(Order data, int position, int action, View view) {
                // The detail screen reads this Order back from its "data" extra; a null row is
                // ignored.
                if(data!=null)
                    openActivity(HuiShouXiangDanActivity.class,data);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so showOrderList replaces the rows instead of appending,
                // and so the presenter treats a failure of this request as page "1".
                pageIndex=1;
                ((HuiShouDanContract.HuiShouDanPresenter) getPresenter()).loadOrderList(pageIndex+"", pageSize);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((HuiShouDanContract.HuiShouDanPresenter) getPresenter()).loadOrderList(pageIndex+"", pageSize);
            }
        });
        // With loginStatus above zero no request is made: both gestures are turned off and the
        // empty view is shown. Otherwise autoRefresh fires the refresh listener above for the
        // first page.
        if(Aapplication.loginStatus>0){
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
            showEmpty();
        }else{
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.autoRefresh();
        }
    }
    /**
     * Holds only the latest showEmpty countdown subscription; onDestroy disposes it so the
     * completion action no longer touches this activity's views.
     */
    Disposable disposable;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public MvpPresenter createPresenter() {

        return newPresenter();
    }

    public HuiShouDanContract.HuiShouDanPresenter newPresenter(){
        return new HuiShouDanPresenterImpl(ProviderFactory.createOrderListUseCase());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void stopRefresh() {
        // Both indicators are finished because the same presenter callback answers refresh and
        // load-more requests.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showEmpty() {

        // The empty view appears only when the countdown completes. Load-more is switched off at
        // that point too, so an empty result cannot trigger further page requests.
        CountdownUtils.countdown(1).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                HuiShouDanListActivity.this.disposable=disposable;
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }).subscribe();

    }

    @Override
    public void showOrderList(CommonListModel<Order> data) {
        // A zero count on any page counts as empty and goes to showEmpty without touching the
        // adapter.
        if (data.getCount() == 0) {
            showEmpty();
            return;
        }
        // Page 1 replaces the rows and later pages append to them.
        if(pageIndex==1){
         adapter.setData(data.getList());
        }else{
            adapter.addData(data.getList());
        }
        // getCount is compared with the rows already held, so it is read as the total across
        // pages. With 25 orders and size 10, pages 1 and 2 leave 10 and 20 rows and move pageIndex
        // to 3; page 3 brings 25 rows, which turns load-more off.
        if(data.getCount()>adapter.getItemCount()){
            pageIndex++;
            smartRefreshLayout.setEnableLoadMore(true);
        }else{
            smartRefreshLayout.setEnableLoadMore(false);
        }
        recyclerView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
