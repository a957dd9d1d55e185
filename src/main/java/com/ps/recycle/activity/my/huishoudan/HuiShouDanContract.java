/*
 * Contract between the order list screen and its presenter: the presenter fetches one page of
 * orders and answers through showOrderList, stopRefresh or showEmpty.
 */
package com.ps.recycle.activity.my.huishoudan;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Order;

public interface HuiShouDanContract {
    interface HuiShouDanView extends MvpView,BaseLoadingView,LoadingView{
        void stopRefresh();

        void showEmpty();

        void showOrderList(CommonListModel<Order> data);
    }
    interface HuiShouDanPresenter extends MvpPresenter<HuiShouDanView> {

        /**
         * Page index and size are passed as strings, matching OrderListParams.
         */
        void loadOrderList(String pageIndex, String pageSize);
    }
}
