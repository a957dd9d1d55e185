/*
 * Defines the view and presenter roles for voucher submission. The view shows loading state and
 * receives onPaySuccess, and the presenter takes an order id and an image string.
 */
package com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface ZhiFuFangShiContract {
    public interface View extends MvpView, BaseLoadingView, LoadingView {

        void onPaySuccess();
    }

    public interface Presenter extends MvpPresenter<View> {

        /**
         * The activity passes its "data" intent extra as orderId and a Base64 image as
         * voucherImage.
         */
        void submitVoucher(String orderId, String voucherImage);
    }
}
