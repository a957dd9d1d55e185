package com.ps.recycle.activity.home.huishouqueren;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.SmsCodeResultData;

/**
 * MVP contract for the recycle confirmation screen, between its view and its presenter.
 */
public interface HuiShouQueRenContract {

    interface View extends BaseLoadingView, LoadingView, MvpView {
        void onSmsCodeResult(SmsCodeResultData resultData);

        void onSubmitSuccess();
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * Arguments are taken by position. The presenter reads them as phone number, verify code
         * and bank card number.
         */
        void requestSmsCode(String phoneNumber, String bankCardNo, String captchaToken);
        void submitRecycle(String phoneNumber, String verifCode, String bankCardNo, String orderId, String recycleAmount, String productId);
    }
}
