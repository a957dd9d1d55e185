/*
 * MVP contract that pairs a view, which adds the two loading-view interfaces to MvpView, with a
 * presenter bound to that view. Neither declares methods of its own.
 */
package com.ps.recycle.activity.my;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface MyContract {

    interface View extends MvpView, BaseLoadingView, LoadingView {

    }


    interface Presenter extends MvpPresenter<View> {

    }
}
