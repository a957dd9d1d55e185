/*
 * Holds one bank card record as nine private strings, each with a plain getter and setter, plus
 * the inherited id. Values pass through unchanged: no field is parsed, trimmed or checked, unlike
 * BindBankModel, which validates its own fields before use.
 */
package com.ps.recycle.data.bean;

public class BankCardModel extends BaseModel {

    /**
     * The card number, code, phone and name are all strings, so leading zeros and formatting
     * survive exactly as they were set.
     */
    private String bankCard;
    private String bankCode;
    private String bankMobile;
    private String bankName;
    /**
     * boundSign is stored as text, so callers compare its string value rather than a boolean.
     */
    private String boundSign;
    private String fcd;
    private String payChannel;
    private String protocolNo;
    /**
     * userId is independent of the inherited id field, so the two can differ.
     */
    private String userId;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBoundSign() {
        return boundSign;
    }

    /**
     * fcd is returned exactly as it was set, with no conversion.
     */
    public String getFcd() {
        return fcd;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBoundSign(String boundSign) {
        this.boundSign = boundSign;
    }

    public void setFcd(String fcd) {
        this.fcd = fcd;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
