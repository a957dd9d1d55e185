/*
 * Defines the view and presenter roles for a withdrawal. The view shows loading state and receives
 * onWithdrawSuccess, and the presenter takes four strings.
 */
package com.ps.recycle.activity.my.tixian;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface TiXianContract {
    public interface View extends MvpView, BaseLoadingView, LoadingView {

        void onWithdrawSuccess();
    }

    public interface Presenter extends MvpPresenter<View> {

        /**
         * The activity supplies amount from its intent extra and the other three values from its
         * form.
         */
        void submitWithdraw(String amount, String payMethod, String account, String accountName);
    }
}
