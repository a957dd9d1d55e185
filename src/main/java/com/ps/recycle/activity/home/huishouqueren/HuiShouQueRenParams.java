/*
 * Holds the inputs for the recycle-confirmation use cases. HuiShouQueRenPresenter.submitRecycle
 * sets the six fields that OrderBorrowLoanUseCase sends. OrderSignUseCase reads only redId,
 * ProductDetailUseCase reads only productId, and OrderBorrowSubmitUseCase reads only captchaToken,
 * which submitRecycle does not set.
 */
package com.ps.recycle.activity.home.huishouqueren;

import com.ps.mvp.base.domain.UseCase;

public class HuiShouQueRenParams implements UseCase.UseCaseParams {

    private String mchntSsn;
    private String productId;
    private String redId;
    /**
     * bankCardNo and smsCode are package-private, unlike the other fields, so classes in this
     * package can read them without the getters.
     */
    String bankCardNo;
    private String mobile;

    public String getMchntSsn() {
        return mchntSsn;
    }

    public void setMchntSsn(String mchntSsn) {
        this.mchntSsn = mchntSsn;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    String smsCode;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    private String captchaToken;
}
