/*
 * Lists the user's messages in a pull-to-refresh list with load-more paging, plus a menu action
 * that marks all messages read. The refresh listener resets pageIndex to 1 and requests that page;
 * load-more requests the current pageIndex. showMessages advances pageIndex while the reported
 * count exceeds the items held, and it replaces or appends adapter data depending on pageIndex. A
 * zero count, or a load error reported by the presenter, switches to the empty layout after a
 * short countdown, whose disposable is released in onDestroy.
 */
package com.ps.recycle.activity.home.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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
import com.ps.recycle.adapter.MessageAdapter;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Message;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class MessageActivity extends BaseActivity implements MessageContract.MessageView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    MessageAdapter adapter;
    /**
     * Sent as a string; each request asks for up to ten messages.
     */
    private String pageSize = "10";
    /**
     * Next page to request; while it is 1, the next result replaces the list instead of appending
     * to it.
     */
    private int pageIndex = 1;
    /**
     * Holds the latest empty-state countdown so onDestroy can cancel it; each showEmpty call
     * overwrites it.
     */
    Disposable disposable;

    @Override
    public Context getContext() {
        return this;
    }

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
                .setTitle("消息中心")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        adapter = new MessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_gray));
        recyclerView.setAdapter(adapter);
        // Spacing of 10dp, converted to pixels for this screen's density, is set only in the
        // decoration's fourth argument.
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, ScreenUtils.dip2px(this, 10)));
        adapter.setOnItemActionListener(new ItemActionListener<Message>() {
            @Override
            public void onItemClick(Message message, int position, int action, View view) {

            }
        });
        // These paddings are raw pixels, not dp, so their on-screen size varies with density.
        smartRefreshLayout.setPadding(20, 20, 20, 0);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 before the request makes showMessages replace the list rather
                // than append to it.
                pageIndex = 1;
                ((MessageContract.MessagePresenter) getPresenter()).loadMessages("" + pageIndex, pageSize);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ((MessageContract.MessagePresenter) getPresenter()).loadMessages("" + pageIndex, pageSize);
            }
        });
        // Starts a refresh at once, which fires the refresh listener above and loads page 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    public MessageContract.MessagePresenter providePresenter() {
        return new MessagePresenterImpl(
                ProviderFactory.createMessageListUseCase(),
                ProviderFactory.createMessageReadUseCase());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showMessages(CommonListModel<Message> messageCommonListModel) {
        // A count of 0 is handed to showEmpty, which later hides the list and disables load-more.
        if (messageCommonListModel.getCount() == 0) {
            showEmpty();
        } else {
            // pageIndex still holds the page just fetched, because it advances only below.
            if (pageIndex == 1) {
                adapter.setData(messageCommonListModel.getList());
            } else {
                adapter.addData(messageCommonListModel.getList());
            }
            // Example: with a count of 25 and a page size of 10, after page 1 the adapter holds
            // 10. Since 25 > 10, pageIndex becomes 2 and load-more stays on. After page 3 the
            // adapter holds 25, so load-more is turned off.
            if (messageCommonListModel.getCount() > adapter.getItemCount()) {
                pageIndex++;
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void hideRefreshing() {
        // Ends both the refresh and the load-more animation, because the same callback follows
        // either kind of request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    // Shows the empty state once the countdown completes.
    @Override
    public void showEmpty() {
        // Waits for a countdown of 1 before hiding the list and disabling load-more; if the
        // activity is destroyed first, onDestroy disposes the countdown and the switch never
        // happens.
        CountdownUtils.countdown(1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        MessageActivity.this.disposable = disposable;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        recyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                })
                .subscribe();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_message);
        // Makes the mark-all-read item visible each time the menu is prepared.
        item.setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item only asks the presenter; rows change when the presenter calls onAllMarkedRead
        // back.
        if (item.getItemId() == R.id.action_message) {
            ((MessageContract.MessagePresenter) getPresenter()).markAllRead();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAllMarkedRead() {
        adapter.getData();
        // Marks each loaded row with status "Y" locally instead of reloading, then zeroes the
        // user's unread count; pages not yet loaded are not touched here.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getData().get(i).setStatus("Y");
        }
        adapter.notifyDataSetChanged();
        Aapplication.currentUser.setMsgUnreadCount(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the empty-state countdown is disposed here; presenter requests are disposed in the
        // presenter's detachView.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

}
