/*
 * Drives carrier authentication with three use cases, one for each kind of request: the password
 * submit, the second-auth code and the SMS request. Each method fills AuthParams with only the
 * fields its use case reads, disposes that use case and executes it. It then routes the result or
 * the error back to the view, hiding loading on both paths. detachView releases all three use
 * cases.
 */
package com.ps.recycle.activity.home.gerenrenzheng.yunyingshang;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.SubmitAuthModel;

import io.reactivex.functions.Consumer;

public class YunYingShangPresenter extends MvpBasePresenter<YunYingShangContract.YunYingShangContractView> implements YunYingShangContract.YunYingShangContractPresenter {
    private CarrAuthUseCase carrAuthUseCase;
    private SecondAuthUseCase secondAuthUseCase;
    private CarrSmsUseCase carrSmsUseCase;

    public YunYingShangPresenter(CarrAuthUseCase carrAuthUseCase, SecondAuthUseCase secondAuthUseCase, CarrSmsUseCase carrSmsUseCase) {
        this.carrAuthUseCase = carrAuthUseCase;
        this.secondAuthUseCase = secondAuthUseCase;
        this.carrSmsUseCase = carrSmsUseCase;
    }

    @Override
    public void submitSecondAuth(String verifyCode) {
        // Disposes the previous run before starting this one, as every request method here does.
        secondAuthUseCase.dispose();
        AuthParams params = new AuthParams();
        params.setVerifyCode(verifyCode);
        secondAuthUseCase.execute(new Consumer<SubmitAuthModel>() {
            @Override
            public void accept(SubmitAuthModel result) {
                // Hides loading first, then passes the result to the view, which decides what to
                // do from its status.
                getView().hideLoading();
                getView().onSecondAuthResult(result);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
            }
        }, params);
    }

    @Override
    public void submitCarrAuth(String servicePassword, final String verifyCode) {
        carrAuthUseCase.dispose();

        AuthParams params = new AuthParams();
        params.setServicePassword(servicePassword);
        params.setVerifyCode(verifyCode);
        // Only this submit shows a loading message; its success and error callbacks both hide it.
        getView().showLoadingMessage("验证中。。。");
        carrAuthUseCase.execute(new Consumer<SubmitAuthModel>() {
            @Override
            public void accept(SubmitAuthModel result) {
                getView().hideLoading();
                getView().onCarrAuthResult(result);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                // ErrorConsumer handles the error first, then loading is hidden before a dialog
                // reopens. For example, a submit from the password dialog sends an empty code, so
                // resetServicePassword runs.
                super.accept(throwable);
                getView().hideLoading();
                // If verifyCode is empty, the user is sent back to the password dialog;
                // otherwise the code dialog reopens.
                if (StringUtils.isEmpty(verifyCode)) {
                    getView().resetServicePassword();
                } else {
                    getView().resetVerifyCode();
                }
            }
        }, params);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Releases every use case after the view detaches, so none is left holding work for a
        // screen that is gone.
        carrAuthUseCase.dispose();
        secondAuthUseCase.dispose();
        carrSmsUseCase.dispose();
    }

    @Override
    public void requestSms(final String type) {
        carrSmsUseCase.dispose();

        AuthParams params = new AuthParams();
        params.setSmsType(type);
        carrSmsUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().hideLoading();
                // Passes back the same type it was called with, which the view uses to choose
                // which countdown to start.
                getView().onCountdownRequested(type);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
            }
        }, params);
    }
}
