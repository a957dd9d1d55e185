/*
 * Couples the verification screen and its presenter. The screen hands a filled PersonalAuthForm to
 * submitInfo, and the presenter calls onSubmitSuccess once the save has gone through. The loading
 * display comes from the base view interfaces.
 */
package com.ps.recycle.activity.home.gerenrenzheng;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

/**
 * 个人认证：个人信息、职业信息、联系人一并提交
 */
public interface GeRenRenZhengContract {

    interface GeRenRenZhengView extends MvpView, BaseLoadingView, LoadingView {

        /**
         * 提交成功
         */
        void onSubmitSuccess();
    }

    interface GeRenRenZhengPresenter extends MvpPresenter<GeRenRenZhengView> {

        void submitInfo(PersonalAuthForm authForm);
    }
}
