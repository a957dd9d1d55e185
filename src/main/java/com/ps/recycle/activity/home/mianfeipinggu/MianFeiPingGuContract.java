/*
 * Pairs the evaluation screen's presenter and view. The presenter loads the question groups and
 * submits an AssessRequest. The view shows the loaded groups, reports loading and messages, and
 * moves on to the application screen after a successful submit.
 */
package com.ps.recycle.activity.home.mianfeipinggu;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.Evaluate;

import java.util.ArrayList;

public interface MianFeiPingGuContract {
    interface Presenter extends MvpPresenter<View> {
        void loadEvaluates();
        void submitAssess(AssessRequest assessRequest);
    }

    interface View extends MvpView, BaseLoadingView, LoadingView {
        void showEvaluates(ArrayList<Evaluate> evaluateArrayList);

        void navigateToApply();
    }
}
