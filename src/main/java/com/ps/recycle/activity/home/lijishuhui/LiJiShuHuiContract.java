/*
 * Declares the presenter and view pair for one screen: the presenter fetches an order for a given
 * status string, and the view receives that single Order through showOrder.
 */
package com.ps.recycle.activity.home.lijishuhui;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.Order;

public interface LiJiShuHuiContract {
    interface LiJiShuHuiPresenter extends MvpPresenter<LiJiShuHuiView> {

        void loadOrderByStatus(String status);
    }


    interface LiJiShuHuiView extends MvpView, BaseLoadingView, LoadingView {

        void showOrder(Order order);

    }
}
