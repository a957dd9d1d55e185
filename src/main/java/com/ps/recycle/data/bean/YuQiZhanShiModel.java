/*
 * Data bean for an order's bank and identity details: card number, bank code and name, an amount,
 * ID number, order ID, protocol number and real name. Each field is a private String with a plain
 * getter and setter. Nothing is validated, formatted or parsed, so values come back exactly as
 * they were set.
 */
package com.ps.recycle.data.bean;

public class YuQiZhanShiModel extends BaseModel {
    private String bankCard;
    private String bankCode;
    private String bankName;
    /**
     * Kept as a String, so a caller that needs a number must parse it and handle text that is not
     * numeric.
     */
    private String expireAmt;
    private String idCard;// 身份证号
    private String orderId;// 订单ID
    private String protocolNo;// 协议号
    private String realName;// 真实姓名

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getExpireAmt() {
        return expireAmt;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public String getRealName() {
        return realName;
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

    public void setExpireAmt(String expireAmt) {
        this.expireAmt = expireAmt;
    }

    /**
     * Stores the ID number unchanged. No format or length check is applied.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
