/*
 * Contract for the about screen: the presenter offers logout, and the view is told of success
 * through onLogoutSuccess.
 */
package com.ps.recycle.activity.my.guanyu;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface GuanYuContract {

    interface GuanYuView extends MvpView, BaseLoadingView, LoadingView {
        void onLogoutSuccess();
    }

    interface GuanYuPresenter extends MvpPresenter<GuanYuView> {

        void logout();

    }
}
