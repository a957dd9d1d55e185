/*
 * Shows one Order's fields in text views, plus a submit button whose label, enabled state and
 * queried status depend on flags on the logged-in user. The fragment builds its presenter from two
 * use cases supplied by ProviderFactory. On resume it either defers to MainActivity's
 * onResult(false) or calls refreshOrderStatus. That method picks status "4", "6" or "5" and asks
 * the presenter to load it. The presenter calls back showOrder, which stores the order for the
 * submit click. viewCreated, set in onViewCreated, decides which path onResume takes and gates
 * refreshSubmitState.
 */
package com.ps.recycle.activity.home.lijishuhui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.recycle.Aapplication;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.activity.MainActivity;
import com.ps.recycle.activity.OnResultListener2;
import com.ps.recycle.activity.my.huishoudan.huishouxiangdan.HuiShouXiangDanActivity;
import com.ps.recycle.data.bean.Order;
import com.umeng.analytics.MobclickAgent;

public class LiJiShuHuiFragment extends BaseFragment implements LiJiShuHuiContract.LiJiShuHuiView {
    @BindView(R.id.shuhuiqixian)
    TextView shuhuiqixian;
    @BindView(R.id.huishoushijian)
    TextView huishoushijian;
    @BindView(R.id.huishoujine)
    TextView huishoujine;
    @BindView(R.id.shuhuiriqi)
    TextView shuhuiriqi;
    @BindView(R.id.shuhuijine)
    TextView shuhuijine;
    @BindView(R.id.weiyuetianshu)
    TextView weiyuetianshu;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Last order passed to showOrder; it stays null until a non-empty result arrives, and submit
     * ignores clicks while it is null.
     */
    Order order;

    @Override
    public Context getContext() {
        // Returns the host activity, so this is null while the fragment is detached; the presenter
        // hands this context to its ErrorConsumer when a request starts.
        return getActivity();
    }

    @Override
    public void showOrder(Order order) {
        // Storing the order first lets a later submit click pass exactly what is on screen; the
        // amount and the two day counts get unit suffixes appended before display.
        this.order = order;
        shuhuijine.setText(order.getRepayAmt());
        huishoujine.setText(order.getBorrowAmt() + "元");
        shuhuiqixian.setText(order.getDays() + "天");
        shuhuiriqi.setText(order.getRepayDate());
        weiyuetianshu.setText(order.getExpireDays() + "天");
        huishoushijian.setText(order.getOrderDate());
    }

    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    boolean statusLoaded;

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lijishuhui;
    }

    /**
     * Acts only once the user is logged in and the view exists, since it writes to the bound
     * submit button. isDingDanShenHeZhong is checked before isDingDanShuHuiZhong, so when both are
     * true the button shows the first disabled label and status "4" is loaded; when neither holds,
     * the button is enabled and status "5" is loaded.
     */
    public void refreshSubmitState() {
        if (Aapplication.isLoggedIn() && viewCreated) {
            if (Aapplication.currentUser.isDingDanShenHeZhong()) {
                submit.setEnabled(false);
                submit.setText("放款中");
                ((LiJiShuHuiContract.LiJiShuHuiPresenter) getPresenter()).loadOrderByStatus("4");
            } else if (Aapplication.currentUser.isDingDanShuHuiZhong()) {
                submit.setEnabled(false);
                submit.setText("赎回中");
                ((LiJiShuHuiContract.LiJiShuHuiPresenter) getPresenter()).loadOrderByStatus("6");
            } else {
                submit.setEnabled(true);
                submit.setText("立即赎回");
                ((LiJiShuHuiContract.LiJiShuHuiPresenter) getPresenter()).loadOrderByStatus("5");
            }
        }
    }

    /**
     * Makes the same three-way choice as refreshSubmitState but checks only login, and it also
     * sets statusLoaded; because it writes to submit, it relies on the views having been bound.
     */
    void refreshOrderStatus() {
        if (Aapplication.isLoggedIn()) {
            statusLoaded = true;
            if (Aapplication.currentUser.isDingDanShenHeZhong()) {
                submit.setEnabled(false);
                submit.setText("放款中");
                ((LiJiShuHuiContract.LiJiShuHuiPresenter) getPresenter()).loadOrderByStatus("4");
            } else if (Aapplication.currentUser.isDingDanShuHuiZhong()) {
                submit.setEnabled(false);
                submit.setText("赎回中");
                ((LiJiShuHuiContract.LiJiShuHuiPresenter) getPresenter()).loadOrderByStatus("6");
            } else {
                submit.setEnabled(true);
                submit.setText("立即赎回");
                ((LiJiShuHuiContract.LiJiShuHuiPresenter) getPresenter()).loadOrderByStatus("5");
            }
        }
    }

    /**
     * Builds a new presenter on each call; loadOrderByStatus runs its query through the second
     * argument, the OrderListUseCase.
     */
    public LiJiShuHuiContract.LiJiShuHuiPresenter providePresenter() {
        return new LiJiShuHuiPresenterImpl(
                ProviderFactory.createLiJiShuHuiOrderListUseCase(),
                ProviderFactory.createOrderListUseCase()
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it tells a host implementing OnResultListener2
        // with false; hiding the fragment triggers nothing.
        if (!hidden) {
            if (getActivity() instanceof OnResultListener2) {
                ((OnResultListener2) getActivity()).onResult(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity fragmentActivity = getActivity();
        // Once the view exists and the host is MainActivity, refreshing is left to the activity's
        // onResult(false); with any other host, refreshOrderStatus runs here directly.
        if (viewCreated && fragmentActivity != null && fragmentActivity instanceof MainActivity) {
            ((MainActivity) fragmentActivity).onResult(false);
        } else {
            refreshOrderStatus();
        }
    }

    /**
     * Becomes true in onViewCreated; onResume and refreshSubmitState read it to know that the
     * bound views exist.
     */
    boolean viewCreated = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @OnClick(R.id.submit)
    void submit() {
        // The analytics event is sent before the null check, so the click is recorded even when no
        // order has loaded yet.
        MobclickAgent.onEvent(getContext(), "10007");
        // With no order loaded, because no response has arrived yet or the response held no items,
        // the click does nothing beyond logging.
        if (order != null) {
            openActivity(HuiShouXiangDanActivity.class, order);
        }
    }
}
