/*
 * Carries the bank-card fields from the screen to the SMS, confirm and resend use cases, which
 * read some of them directly as package-private members. It implements UseCase.UseCaseParams so it
 * can be a use case parameter.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import com.ps.mvp.base.domain.UseCase;

public class BankCardForm  implements UseCase.UseCaseParams {

    String bankCardNo;  // 银行卡号
    String realName; // 持卡人姓名
    String mobile;
    String bankName;
    String bankCode;
    /**
     * orderNo has a getter but no setter, so only code in this package can assign it.
     */
    String orderNo;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }





    /**
     * Identity number is set by submit but has no getter.
     */
    String idCard; // 身份证

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    String verifyCode;



}
