/*
 * Pairs the home view and presenter: the presenter's loadOrders fetches orders and hands them to
 * the view's showOrders for display.
 */
package com.ps.recycle.activity.home;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.HomeOrder;

import java.util.List;

/**
 * 首页的 Contract
 */
public interface HomeContract {
    interface View extends MvpView, BaseLoadingView, LoadingView {
        void showOrders(List<HomeOrder> items);
    }

    interface Presenter extends MvpPresenter<View> {
        void loadOrders();
    }
}
