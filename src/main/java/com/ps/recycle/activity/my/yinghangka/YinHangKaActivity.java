/*
 * Shows the user's bank cards in a swipeable list and lets the user delete a card, add one, or
 * pick one to return to the caller. The presenter is built with the list and unbind use cases.
 * onResume asks it to load cards, and showBankCards pushes the result into the adapter. A
 * swipe-menu delete calls the presenter's unbind, whose success comes back through
 * reloadBankCards, which loads the list again. Row clicks arrive with an action code from the
 * adapter: -1 starts adding a card, and 0 picks a card when the screen was opened for choosing.
 */
package com.ps.recycle.activity.my.yinghangka;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.ItemActionListener;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.mvp.widget.SpaceItemDecoration;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.gerenrenzheng.addbankcard.AddBankCardActivity;
import com.ps.recycle.adapter.BankCardAdapter;
import com.ps.recycle.data.bean.BankCardModel;
import com.ps.recycle.data.bean.UserModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class YinHangKaActivity extends BaseActivity
        implements YinHangKaContract.YinHangKaView {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView swipeRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the card list that the swipe handler indexes into by adapter position.
     */
    BankCardAdapter adapter;

    /**
     * Card rows (viewType 0) get a single right-side delete item; the add-card row has no card to
     * unbind, so it gets none.
     */
    SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setText("删除");
            deleteItem.setTextColor(AppContext.getColor2(R.color.white));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.drawable.yuanjiao_red_bg);
            deleteItem.setWidth(220);
            if (viewType == 0) rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        }
    };

    SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // A click here can only be the delete item, since menuCreator adds no other; the card
            // at the row's adapter position supplies the getBankCard value sent to unbindBankCard.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position

            ((YinHangKaContract.YinHangKaPresenter) getPresenter())
                    .unbindBankCard(adapter.getData().get(adapterPosition).getBankCard());
        }
    };

    @Override
    public Context getContext() {
        // The activity itself is the view's context, which the presenter hands to its error
        // consumers.
        return this;
    }

    @Override
    public void showBankCards(List<BankCardModel> bankCards) {
        // Replaces the whole list, and notifyDataSetChanged redraws every row.
        adapter.setData(bankCards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public MvpPresenter createPresenter() {
        return createYinHangKaPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yin_hang_ka;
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
                .setTitle("我的银行卡")
                .setTitleColor(AppContext.getColor2(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YinHangKaActivity.this.finish();
                    }
                });

        swipeRecyclerView.setSwipeMenuCreator(menuCreator);
        swipeRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);

        // The adapter is created before setAdapter and setOnItemActionListener below, and before
        // onResume's first load can reach showBankCards.
        adapter = new BankCardAdapter();

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRecyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        swipeRecyclerView.setAdapter(adapter);
        // A spacing of 10 dp, converted to pixels for this screen, is passed as the decoration's
        // last offset.
        swipeRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, ScreenUtils.dip2px(this, 10.0F)));

        adapter.setOnItemActionListener(new ItemActionListener<BankCardModel>() {
            @Override
            public void onItemClick(BankCardModel item, int position, int action, View view) {
                switch (action) {
                    // -1 is the add-card action. Status "5" opens AddBankCardActivity with true.
                    // Otherwise a user for whom isCarrieroperator() is true and isAuthBindBank()
                    // is false opens it with false. Anyone else is told to complete verification
                    // first.
                    case -1:
                        UserModel user = Aapplication.getCurrentUser();
                        if (user.status.equals("5")) {
                            openActivity(AddBankCardActivity.class, true);
                        } else if(user.isCarrieroperator() && !user.isAuthBindBank()) {
                            openActivity(AddBankCardActivity.class, false);
                        } else {
                            showMessage("请先完成认证");
                        }
                        break;
                    // 0 is a card row. The card is returned as the data extra with RESULT_OK, and
                    // the screen closes, only when the caller started this screen with isChose
                    // true; otherwise the click does nothing.
                    case 0:
                        if(getIntent().getBooleanExtra("isChose", false)) {
                            Intent intent = new Intent();
                            intent.putExtra("data", item);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the list each time the screen comes back,
        // for example after returning from AddBankCardActivity.
        super.onResume();
        ((YinHangKaContract.YinHangKaPresenter) getPresenter()).loadBankCards();
    }

    public YinHangKaContract.YinHangKaPresenter createYinHangKaPresenter() {
        // ProviderFactory supplies both use cases; the presenter disposes them when the view
        // detaches.
        return new YinHangKaPresenterImpl(ProviderFactory.createBankCardListUseCase(), ProviderFactory.createBankUnbindUseCase());
    }

    /**
     * Called by the presenter after a successful unbind; it starts a fresh load.
     */
    @Override
    public void reloadBankCards() {
        ((YinHangKaContract.YinHangKaPresenter) getPresenter()).loadBankCards();
    }
}
