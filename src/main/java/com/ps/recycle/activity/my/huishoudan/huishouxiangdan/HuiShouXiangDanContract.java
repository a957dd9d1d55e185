/*
 * Contract for the order detail screen: the presenter loads one order's detail by orderId and the
 * view renders it through showOrderDetail. The inherited loading-view methods show progress in the
 * meantime.
 */
package com.ps.recycle.activity.my.huishoudan.huishouxiangdan;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.OrderDetail;

public interface HuiShouXiangDanContract {
    interface HuiShouXiangDanView extends MvpView,BaseLoadingView,LoadingView{
        void showOrderDetail(OrderDetail data);
    }
    interface HuiShouXiangDanPresenter extends MvpPresenter<HuiShouXiangDanView> {

        void loadOrderDetail(String orderId);
    }
}
