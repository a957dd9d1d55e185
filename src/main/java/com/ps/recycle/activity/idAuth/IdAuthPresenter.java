/*
 * Runs two recognition steps for identity checking through use cases passed to the constructor.
 * Each step sets its use case's request path, shows a loading message and runs the use case with
 * the given params. On either outcome it hides the loading, then forwards the result or error to
 * the view. Both use cases are disposed when the view detaches.
 */
package com.ps.recycle.activity.idAuth;

import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.data.bean.ConfirmIdModel;

import io.reactivex.functions.Consumer;

public class IdAuthPresenter extends MvpBasePresenter<IdAuthContract.View> implements IdAuthContract.Presenter {

    private IdAuthUseCase idCardUseCase;
    private FaceRecognizeUseCase faceUseCase;

    public IdAuthPresenter(IdAuthUseCase idCardUseCase, FaceRecognizeUseCase faceUseCase) {
        this.idCardUseCase = idCardUseCase;
        this.faceUseCase = faceUseCase;
    }

    @Override
    public void recognizeFace(IdAuthState state) {
        // The request path is set on every call, just before execute runs the use case.
        faceUseCase.setRequestPath("user/face/verify/ocr");
        getView().showLoadingMessage("信息识别中...");
        faceUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object result) {
                getView().hideLoading();
                getView().onVerifySuccess();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                getView().hideLoading();
                // A face failure reaches the view as an error text through showError, then goes
                // through ErrorConsumer's own handling as well.
                getView().showError(throwable.getMessage());
                super.accept(throwable);
            }
        }, state);
    }

    @Override
    public void recognizeIdCard(IdAuthParams params) {
        idCardUseCase.setRequestPath("user/face/idcard/ocr");
        getView().showLoadingMessage("信息识别中...");
        idCardUseCase.execute(new Consumer<ConfirmIdModel>() {
            @Override
            public void accept(ConfirmIdModel result) {
                Log.e("IdAuthentication","身份证识别成功");
                getView().hideLoading();
                getView().showIdCardInfo(result);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                Log.e("IdAuthentication","身份证识别失败");
                getView().hideLoading();
                // Card failures are not passed to showError; only ErrorConsumer handles them after
                // the loading is hidden.
                super.accept(throwable);
            }
        }, params);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Disposes after super.detachView, releasing both use cases whatever the retainInstance
        // flag is.
        idCardUseCase.dispose();
        faceUseCase.dispose();
    }
}
