/*
 * Copies the four withdrawal values into a TiXianRequest and runs it through the use case. The
 * loading indicator is shown before the call and hidden in both callbacks, and on success the view
 * is sent on with onWithdrawSuccess.
 */
package com.ps.recycle.activity.my.tixian;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;

import io.reactivex.functions.Consumer;

public class TiXianPresenter extends MvpBasePresenter<TiXianContract.View> implements TiXianContract.Presenter {
    private TiXianUseCase useCase;

    public TiXianPresenter(TiXianUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void submitWithdraw(String amount, String payMethod, String account, String accountName) {
        // dispose() runs before each execute and again in detachView, so a call is tied to the
        // current submission and attached view.
        useCase.dispose();
        TiXianRequest request = new TiXianRequest();
        request.setAmount(amount);
        request.setPayMethod(payMethod);
        request.setAccount(account);
        request.setAccountName(accountName);
        // The success and error callbacks each call hideLoading, so the indicator is cleared
        // whichever way the call ends.
        getView().showLoading(R.string.loading);
        useCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object result) {
                getView().hideLoading();
                getView().onWithdrawSuccess();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                // ErrorConsumer handles the error with the view's context first, and then loading
                // is hidden.
                super.accept(throwable);
                getView().hideLoading();
            }
        }, request);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.dispose();
    }
}
