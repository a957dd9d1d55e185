/*
 * Defines the calls between the bank-card screen and its presenter. The presenter takes form data
 * or no arguments and answers through the view's callbacks, such as startCountdown after a
 * verify-code request succeeds and onBankCardBound after binding succeeds.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.BankModel;
import com.ps.recycle.data.bean.SubmitAuthModel;

import java.util.List;

public interface AddBankCardContract {
    public interface AddBankCardView extends MvpView,BaseLoadingView, LoadingView {
        void startCountdown();

        void onBankCardBound();

        void onSubmitAuthResult(SubmitAuthModel data);

        void showBankList(List<BankModel> data);
    }

    public interface AddBankCardPresenter extends MvpPresenter<AddBankCardView> {

        void requestVerifyCode(BankCardForm bankCardForm);

        void bindBankCard(BankCardForm bankCardForm);

        void loadBankList();

        /**
         * Takes no arguments; its reply arrives through onSubmitAuthResult.
         */
        void checkAuthStatus();
    }
}
