/*
 * Defines the MVP contract for identity checking: the presenter takes card images or a face-check
 * state, and answers the view with card details, an error text or verification success.
 */
package com.ps.recycle.activity.idAuth;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.ConfirmIdModel;

public interface IdAuthContract {
    interface View extends MvpView, BaseLoadingView, LoadingView {
        void showIdCardInfo(ConfirmIdModel confirmIdModel);
        void showError(String desc);
        void onVerifySuccess();
    }

    interface Presenter extends MvpPresenter<View> {
        void recognizeIdCard(IdAuthParams params);
        void recognizeFace(IdAuthState state);
    }
}
