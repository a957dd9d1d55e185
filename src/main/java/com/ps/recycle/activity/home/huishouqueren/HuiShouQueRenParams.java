package com.ps.recycle.activity.home.huishouqueren;

import com.ps.mvp.base.domain.UseCase;

/**
 * Carries the fields of a recycle order request. Each use case reads only the fields its call
 * needs, and fields that were never set stay null.
 */
public class HuiShouQueRenParams implements UseCase.UseCaseParams {

    private String productId;
    private String phoneNumber;
    private String smsCode;
    String bankCardNo;
    private String recycleAmount;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRecycleAmount() {
        return recycleAmount;
    }

    public void setRecycleAmount(String recycleAmount) {
        this.recycleAmount = recycleAmount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Package-visible, like bankCardNo, so classes in this package can also set it directly.
     */
    String orderId;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    private String captchaToken;
}
