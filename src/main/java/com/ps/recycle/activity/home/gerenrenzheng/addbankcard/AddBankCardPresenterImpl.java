/*
 * Runs the bank-card screen's requests through its use cases and reports back to the view. Each
 * request method first disposes its own use case, so only the latest call of that kind answers.
 * Most show a loading indicator before executing and hide it on both success and failure;
 * loadBankList shows none but still hides on success. detachView disposes the use cases these
 * methods run, so no reply reaches a detached view.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.R;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.activity.home.gerenrenzheng.SubmitAuthUseCase;
import com.ps.recycle.data.bean.BankModel;
import com.ps.recycle.data.bean.SubmitAuthModel;

import java.util.List;

public class AddBankCardPresenterImpl extends  MvpBasePresenter<AddBankCardContract.AddBankCardView>
        implements AddBankCardContract.AddBankCardPresenter{

    private ResendSmsUseCase resendSmsUseCase;
    private CardSmsUseCase cardSmsUseCase;
    private BankConfirmUseCase bankConfirmUseCase;
    private BankListUseCase bankListUseCase;
    private SubmitAuthUseCase authStatusUseCase;

    public AddBankCardPresenterImpl(BankConfirmUseCase bankConfirmUseCase, BankListUseCase bankListUseCase, ResendSmsUseCase resendSmsUseCase, CardSmsUseCase cardSmsUseCase, SubmitAuthUseCase authStatusUseCase) {
        this.bankConfirmUseCase = bankConfirmUseCase;
        this.bankListUseCase = bankListUseCase;
        this.resendSmsUseCase = resendSmsUseCase;
        this.cardSmsUseCase = cardSmsUseCase;
        this.authStatusUseCase = authStatusUseCase;
    }



    @Override
    public void requestVerifyCode(BankCardForm formData) {
        // Disposing first drops any reply to an earlier code request.
        cardSmsUseCase.dispose();

        getView().showLoading(R.string.loading);

        // The form is passed on, though CardSmsUseCase builds its request without reading it.
        cardSmsUseCase.execute( response -> {
            getView().hideLoading();
            getView().startCountdown();
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable t) {
                super.accept(t);
                getView().hideLoading();
            }
        }, formData);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Every request of this screen is disposed here.
        bankConfirmUseCase.dispose();
        cardSmsUseCase.dispose();
        bankListUseCase.dispose();
        authStatusUseCase.dispose();
    }

    @Override
    public void bindBankCard(BankCardForm bankcardForm) {
        bankConfirmUseCase.dispose();

        getView().showLoading(R.string.loading);

        bankConfirmUseCase.execute( response -> {
            getView().hideLoading();
            getView().onBankCardBound();
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable t) {
                super.accept(t);
                getView().hideLoading();
            }
        }, bankcardForm);

    }

    @Override
    public void loadBankList() {
        bankListUseCase.dispose();

        // Passes null as the parameter because BankListUseCase ignores it.
        bankListUseCase.execute( (List<BankModel> result) -> {
            getView().hideLoading();
            getView().showBankList(result);
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable t) {
                // Errors go only through ErrorConsumer; no loading was shown here, so none is
                // hidden.
                super.accept(t);
            }
        }, null);

    }

    @Override
    public void checkAuthStatus() {
        authStatusUseCase.dispose();

        // The message cannot be dismissed by the user, so the screen stays blocked until the reply
        // or an error hides it.
        getView().showLoadingMessage("个人信息审核中");
        getView().setLoadingCancelable( false);


        authStatusUseCase.execute( (SubmitAuthModel result) -> {
            getView().hideLoading();
            // The result is passed on as is, even when null; the view decides between
            // review-pending and rejection.
            getView().onSubmitAuthResult(result);
        }, new ErrorConsumer(getView().getContext()){
            @Override
            public void accept(Throwable t) {
                super.accept(t);
                getView().hideLoading();
            }
        }, null);
    }





}
