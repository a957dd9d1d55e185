/*
 * Pairs the invite view and presenter: the presenter's loadData delivers one UserInvite to
 * showInvite, and the view's loading methods bracket the request.
 */
package com.ps.recycle.activity.my.yaoqing;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.UserInvite;

public interface YaoQingContract {

    interface View extends MvpView, BaseLoadingView, LoadingView {

        void showInvite(UserInvite userInvite);
    }

    interface Presenter extends MvpPresenter<YaoQingContract.View> {
        void loadData();
    }
}
