/*
 * Holds one order's details as a plain mutable record on top of BaseModel, with amounts, dates,
 * identifiers and statuses kept as strings and the three day counts kept as ints. Nothing here
 * computes, validates or cross-checks values. Each getter returns its field as last stored and
 * each setter overwrites it, so callers must parse numeric strings themselves and keep related
 * fields consistent. Instances share no state, and getters and setters may be called in any order.
 */
package com.ps.recycle.data.bean;

/**
 * Every field is private and reachable only through its getter and setter pair, so adding a field
 * means adding both accessors by hand.
 */
public class OrderDetail extends BaseModel {
    /**
     * String fields start as null, so any getter below returns null for a value that was never
     * set, and code that formats or parses these values must handle that case.
     */
    private String actualRepayDate;
    /**
     * Money values such as this one are strings, not numbers, so summing two of them needs parsing
     * first, for example new BigDecimal(getBorrowAmt()), which throws on null or non-numeric text.
     */
    private String arrivalAmt;
    private String bankCard;
    private String bankName;
    private String borrowAmt;
    private String couponId;
    /**
     * Unlike most fields this is a primitive int, so an unset value reads as 0 rather than null,
     * and that 0 cannot be told apart from a real zero-day value.
     */
    private int days;
    private String expireAmt;
    private int expireDays;
    private String idCard;
    private String interest;
    private String managerAmt;
    private String mobile;
    private String orderDate;
    private String orderId;
    private String protocolUrl;
    private String realName;
    private String redAmount;
    private String redId;
    private String redName;
    private String repayAmt;
    private String repayDate;
    private String reviewAmt;
    private String serveAmt;
    /**
     * serveAmtALL is a separate field from serveAmt, and setting one leaves the other untouched,
     * so both must be filled when both are shown.
     */
    private String serveAmtALL;
    /**
     * showStatus and status are stored independently, and the class does not derive one from the
     * other.
     */
    private String showStatus;
    private String status;
    /**
     * The surplus fields are kept apart from borrowAmt, expireAmt and repayAmt and are not
     * recalculated when those change.
     */
    private String surplusBorrowAmt;
    /**
     * This is an int like days and expireDays, so it defaults to 0 when unset.
     */
    private int surplusDays;
    private String surplusExpireAmt;
    private String surplusRepayAmt;

    /**
     * Getters return the stored reference directly with no defaulting, so a null field comes back
     * as null.
     */
    public String getActualRepayDate() {
        return actualRepayDate;
    }

    public String getArrivalAmt() {
        return arrivalAmt;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBorrowAmt() {
        return borrowAmt;
    }

    public String getCouponId() {
        return couponId;
    }

    public int getDays() {
        return days;
    }

    public String getExpireAmt() {
        return expireAmt;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInterest() {
        return interest;
    }

    public String getManagerAmt() {
        return managerAmt;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public String getRedId() {
        return redId;
    }

    public String getRedName() {
        return redName;
    }

    public String getRepayAmt() {
        return repayAmt;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public String getReviewAmt() {
        return reviewAmt;
    }

    public String getServeAmt() {
        return serveAmt;
    }

    public String getServeAmtALL() {
        return serveAmtALL;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getSurplusBorrowAmt() {
        return surplusBorrowAmt;
    }

    public int getSurplusDays() {
        return surplusDays;
    }

    public String getSurplusExpireAmt() {
        return surplusExpireAmt;
    }

    public String getSurplusRepayAmt() {
        return surplusRepayAmt;
    }

    /**
     * Setters store the argument as given, including null or empty strings, with no trimming or
     * format check.
     */
    public void setActualRepayDate(String actualRepayDate) {
        this.actualRepayDate = actualRepayDate;
    }

    public void setArrivalAmt(String arrivalAmt) {
        this.arrivalAmt = arrivalAmt;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBorrowAmt(String borrowAmt) {
        this.borrowAmt = borrowAmt;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setExpireAmt(String expireAmt) {
        this.expireAmt = expireAmt;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setManagerAmt(String managerAmt) {
        this.managerAmt = managerAmt;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }

    public void setRepayAmt(String repayAmt) {
        this.repayAmt = repayAmt;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public void setReviewAmt(String reviewAmt) {
        this.reviewAmt = reviewAmt;
    }

    public void setServeAmt(String serveAmt) {
        this.serveAmt = serveAmt;
    }

    public void setServeAmtALL(String serveAmtALL) {
        this.serveAmtALL = serveAmtALL;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurplusBorrowAmt(String surplusBorrowAmt) {
        this.surplusBorrowAmt = surplusBorrowAmt;
    }

    public void setSurplusDays(int surplusDays) {
        this.surplusDays = surplusDays;
    }

    public void setSurplusExpireAmt(String surplusExpireAmt) {
        this.surplusExpireAmt = surplusExpireAmt;
    }

    public void setSurplusRepayAmt(String surplusRepayAmt) {
        this.surplusRepayAmt = surplusRepayAmt;
    }
}
