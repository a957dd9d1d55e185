/*
 * Empty evaluation contracts: LiJiPingGuFragment implements the view and PingGuPresenterImpl the
 * presenter, and the view gets its loading behaviour from the base interfaces.
 */
package com.ps.recycle.activity.home.lijipinggu;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface PingGuContract {

    interface PingGuView extends MvpView, BaseLoadingView, LoadingView {

    }

    interface PingGuPresenter extends MvpPresenter<PingGuView> {

    }
}
