/*
 * Pairs the view and presenter types used by the ShenHeZhong screen. Neither type adds methods to
 * its base interfaces.
 */
package com.ps.recycle.activity.home.shenhezhong;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface ShenHeZhongContract {
    interface View extends MvpView, BaseLoadingView, LoadingView {

    }

    interface Presenter extends MvpPresenter<View> {

    }
}
