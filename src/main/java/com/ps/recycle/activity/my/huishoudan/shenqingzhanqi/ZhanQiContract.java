/*
 * Contract shared by the apply and payment screens: one view interface holds every callback of
 * both steps, and one presenter interface holds all five requests, so each screen leaves the other
 * step's callbacks empty.
 */
package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.QueRenZhanQiModel;
import com.ps.recycle.data.bean.ShenQingZhanQiModel;
import com.ps.recycle.data.bean.SubmitZhanQiModel;
import com.ps.recycle.data.bean.YuQiZhanShiModel;

public interface ZhanQiContract {
    interface ZhanQiView extends MvpView, BaseLoadingView, LoadingView {
        /**
         * Receives the confirm result that the apply screen forwards to the payment screen.
         */
        void openPayPage(QueRenZhanQiModel queRenZhanQiModel);

        void showZhanQiDetail(ShenQingZhanQiModel shenQingZhanQiModel);

        void onZhanQiSubmitted(SubmitZhanQiModel submitZhanQiModel);

        void showYuQiDetail(YuQiZhanShiModel yuQiZhanShiModel);

        void goBackToApply();

        void showLoading();

        void hideLoading();

        void showError();

        void showEmpty();

        void showContent();
    }

    /**
     * loadApplyInfo and confirmZhanQi serve the apply screen; submitOverdue, submitZhanQi and
     * loadOverdueInfo serve the payment screen; amounts and bank numbers are passed as strings.
     */
    interface ZhanQiPresenter extends MvpPresenter<ZhanQiView> {
        void loadApplyInfo(String orderId);

        void confirmZhanQi(String orderId, String delayOrderId);

        void submitOverdue(String orderId,String shouldPay, String bankNo );

        void submitZhanQi(String orderId,String shouldPay, String bankNo, String delayOrderId );

        void loadOverdueInfo(String orderId);
    }
}
