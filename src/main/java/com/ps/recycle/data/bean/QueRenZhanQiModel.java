/*
 * Carries an order id, the amount in shouldPay, and the payer's bank and identity details as
 * private strings with plain accessors on top of BaseModel.
 */
package com.ps.recycle.data.bean;

public class QueRenZhanQiModel extends BaseModel {

    private String orderId;
    /**
     * bankCode and bankName are separate fields, and setting one does not update the other.
     */
    private String bankCode;
    /**
     * shouldPay is text rather than a number, so it must be parsed before any arithmetic and may
     * be null if it was never set.
     */
    private String shouldPay;
    private String bankName;
    private String bankCard;
    private String realName;
    private String idCard;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRealName() {
        return realName;
    }

    public String getShouldPay() {
        return shouldPay;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShouldPay(String shouldPay) {
        this.shouldPay = shouldPay;
    }
}
