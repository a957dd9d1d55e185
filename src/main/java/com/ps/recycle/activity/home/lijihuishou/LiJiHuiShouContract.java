/*
 * Contract between the instant-recycle screen and its presenter: the presenter fetches products
 * and coupon lists, and the view stores and shows what comes back.
 */
package com.ps.recycle.activity.home.lijihuishou;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Product;
import com.ps.recycle.data.bean.YouHuiQuan;

import java.util.List;

public interface LiJiHuiShouContract {

    interface LiJiHuiShouView extends MvpView, BaseLoadingView, LoadingView {

        /**
         * The view keeps this list so that its count can be passed on at submit time.
         */
        void showYouHuiQuanList(CommonListModel<YouHuiQuan> youHuiQuanList);
        void showProducts(List<Product> products);

    }

    /** 立即回收功能 */
    interface LiJiHuiShouPresenter extends MvpPresenter<LiJiHuiShouView> {
        /**
         * Reloads the product list, which comes back through showProducts.
         */
        void refresh();
        /**
         * LiJiHuiShouFragment passes "0", "1", "10" and the selected product's amount, in that
         * order.
         */
        void loadYouHuiQuanList(String redType,String redStatus,String startDate,String endDate);
    }
}
