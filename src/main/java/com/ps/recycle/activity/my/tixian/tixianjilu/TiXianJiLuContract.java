/*
 * Pairs the withdrawal-record view and presenter: the presenter's loadData drives the view's
 * hideRefresh, followed by showInviteDraws with the records or by showEmpty.
 */
package com.ps.recycle.activity.my.tixian.tixianjilu;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.InviteDraw;

import java.util.List;

public interface TiXianJiLuContract {

    interface View extends MvpView, BaseLoadingView, LoadingView {

        void showInviteDraws(List<InviteDraw> inviteDraws);

        void hideRefresh();

        void showEmpty();
    }

    interface Presenter extends MvpPresenter<TiXianJiLuContract.View> {
        void loadData();
    }
}
