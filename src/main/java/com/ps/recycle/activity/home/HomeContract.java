package com.ps.recycle.activity.home;

import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.HomeOrder;

import java.util.List;

/**
 * 首页的 Contract
 */
public interface HomeContract {
    interface View extends com.hannesdorfmann.mosby3.mvp.MvpView, BaseLoadingView, LoadingView {
        void showOrders(List<HomeOrder> items);
    }

    interface Presenter extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<View> {
        void loadOrders();
    }
}
