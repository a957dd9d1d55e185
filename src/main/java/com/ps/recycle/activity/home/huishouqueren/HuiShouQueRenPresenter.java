/*
 * Drives the recycle-confirmation screen for a HuiShouQueRenContract.View. requestSmsCode checks
 * the phone number and then asks for the bank-card binding SMS code. submitRecycle sends the order
 * together with that code. Each request shows a loading indicator on the view, and both the
 * success consumer and the error consumer hide it again. On success the result goes to
 * onSmsCodeResult or onSubmitSuccess. detachView disposes both use cases that this presenter
 * executes.
 */
package com.ps.recycle.activity.home.huishouqueren;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.activity.home.lijihuishou.BorrowApplyUseCase;
import com.ps.recycle.data.bean.SmsCodeResultData;

import io.reactivex.functions.Consumer;

public class HuiShouQueRenPresenter extends MvpBasePresenter<HuiShouQueRenContract.View> implements HuiShouQueRenContract.Presenter{

    private OrderBorrowSubmitUseCase submitUseCase;
    OrderBorrowLoanUseCase borrowLoanUseCase;
    private SmsCodeUseCase smsCodeUseCase;
    private ProductDetailUseCase productDetailUseCase;
    private OrderSignUseCase orderSignUseCase;
    BorrowApplyUseCase borrowApplyUseCase;

    public HuiShouQueRenPresenter(OrderBorrowSubmitUseCase submitUseCase, SmsCodeUseCase smsCodeUseCase,
                                  OrderSignUseCase orderSignUseCase, BorrowApplyUseCase borrowApplyUseCase,
                                  ProductDetailUseCase productDetailUseCase, OrderBorrowLoanUseCase borrowLoanUseCase) {
        this.submitUseCase = submitUseCase;
        this.smsCodeUseCase = smsCodeUseCase;
        this.orderSignUseCase = orderSignUseCase;
        this.borrowApplyUseCase = borrowApplyUseCase;
        this.productDetailUseCase = productDetailUseCase;
        this.borrowLoanUseCase = borrowLoanUseCase;
    }

    @Override
    public void requestSmsCode(String phoneNumber, String bankCardNo, String protocolNo) {
        // The request path is set on the shared use case on every call, before validation, so it
        // is in place when execute runs below.
        smsCodeUseCase.setRequestPath("captcha/fuiouBindCode");
        final SmsCodeParams smsCodeParams = new SmsCodeParams();
        smsCodeParams.setPhoneNumber(phoneNumber);
        smsCodeParams.setBankCardNo(bankCardNo);
        smsCodeParams.setProtocolNo(protocolNo);
        // validate() checks only the phone number. On failure its error string resource goes to
        // the view, and neither a request nor a loading indicator starts.
        if (!smsCodeParams.validate()) {
            getView().showError(smsCodeParams.getErrorMessageRes());
            return;
        }
        getView().showLoadingMessage("正在获取验证码。。。");
        smsCodeUseCase.execute(new Consumer<SmsCodeResultData>() {
                              @Override
                              public void accept(SmsCodeResultData result) {
                                  getView().hideLoading();
                                  getView().onSmsCodeResult(result);
                              }
                          },
                new ErrorConsumer(getView().getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // The base consumer's handling runs before the loading indicator is
                        // hidden.
                        super.accept(throwable);
                        getView().hideLoading();
                    }
                }, smsCodeParams);
    }

    @Override
    public void submitRecycle(String productId, String redId, String bankCardNo, String smsCode, String mobile, String mchntSsn) {
        // dispose is called before each new execute, so the previous submission's subscription is
        // ended before a new one begins.
        borrowLoanUseCase.dispose();
        // Only the six fields that OrderBorrowLoanUseCase sends are set here; captchaToken stays
        // null.
        HuiShouQueRenParams huiShouQueRenParams = new HuiShouQueRenParams();
        huiShouQueRenParams.setProductId(productId);
        huiShouQueRenParams.setBankCardNo(bankCardNo);
        huiShouQueRenParams.setRedId(redId);
        huiShouQueRenParams.setSmsCode(smsCode);
        huiShouQueRenParams.setMobile(mobile);
        huiShouQueRenParams.setMchntSsn(mchntSsn);
        getView().showLoading(R.string.loading);
        borrowLoanUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object data) {
                getView().hideLoading();
                getView().onSubmitSuccess();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
            }
        }, huiShouQueRenParams);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both executed use cases are disposed after the base detach. Their callbacks call
        // getView(), so their subscriptions end together with the view.
        borrowLoanUseCase.dispose();
        smsCodeUseCase.dispose();
    }
}
