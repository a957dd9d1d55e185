/*
 * Defines the coupon list view and its presenter. The fragment asks for a page of coupons by type,
 * page number, page size and amount, and the view can be told to show a page, show the empty state
 * or end the refresh animations.
 */
package com.ps.recycle.activity.my.youhuiquan;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.BaseView;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.YouHuiQuan;

public interface YouHuiQuanContract
{
    interface YouHuiQuanPresenter extends MvpPresenter<YouHuiQuanContract.YouHuiQuanView> {
        /**
         * All values are strings. pageNumber counts from 1.
         */
        public void loadYouHuiQuans(String yhqType, String pageNumber, String pageSize, String amount);
    }

    interface YouHuiQuanView extends MvpView, BaseView, BaseLoadingView {
        void showYouHuiQuans(CommonListModel<YouHuiQuan> coupons);
        void finishRefreshing();
        void showEmpty();
    }
}
