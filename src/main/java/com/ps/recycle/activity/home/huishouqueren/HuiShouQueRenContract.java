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
         * Asks for the SMS code that binds the bank card, identified by its number and protocol
         * number, to the phone number.
         */
        void requestSmsCode(String phoneNumber, String bankCardNo, String protocolNo);
        void submitRecycle(String productId, String redId, String bankCardNo, String smsCode, String mobile, String mchntSsn);
    }
}
