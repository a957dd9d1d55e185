/*
 * Pairs the view and presenter types for the ShenQingChuShou screen. The presenter loads the
 * product and submits the recycle record, and the view shows the result or moves on.
 */
package com.ps.recycle.activity.home.shenqingchushou;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.Product;

public interface ShenQingChuShouContract {
    interface View extends MvpView, BaseLoadingView, LoadingView {
        /**
         * Called with the first product of the loaded list.
         */
        void showProduct(Product product);

        /**
         * Called only after the record submission succeeds.
         */
        void navigateToIdAuth();
    }

    interface Presenter extends MvpPresenter<View> {

        void loadProduct();

        void submitRecycle();
    }
}
