/*
 * Contract between the feedback screen and its presenter: the view is told of success through
 * onSubmitSuccess, and the presenter takes the type, description and image text through submit.
 */
package com.ps.recycle.activity.my.feedback;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface FeedBackContract {

    interface FeedBackView extends MvpView, BaseLoadingView, LoadingView {
        void onSubmitSuccess();
    }

    interface FeedBackPresenter extends MvpPresenter<FeedBackView> {

        /**
         * pics receives the Base64 image text built in FeedBackActivity.
         */
        void submit(String type, String desc,String pics);

    }
}
