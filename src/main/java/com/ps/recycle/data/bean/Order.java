/*
 * Holds one order record as private fields with a getter and setter each. Every amount, date,
 * status and id is a String, while days and expireDays are ints. Nothing is computed or
 * cross-checked here: repayAmt, serveAmtALL and surplusRepayAmt are stored independently of the
 * parts they might relate to, so any totals must be worked out by callers.
 */
package com.ps.recycle.data.bean;

public class Order extends BaseModel {

    /**
     * Dates are stored as raw strings, so comparisons or formatting need parsing by the caller.
     */
    private String actualRepayDate;
    /**
     * Amounts stay as text, which keeps their exact decimal form as set but means any arithmetic
     * needs a parse first.
     */
    private String arrivalAmt;
    private String borrowAmt;
    private String couponId;
    private String isCc;
    private String orderDate;
    private String orderId;
    /**
     * orginOrderId is spelled as shown, and its getter and setter follow that spelling.
     */
    private String orginOrderId;
    /**
     * showStatus and status are two separate strings, and neither is derived from the other.
     */
    private String showStatus;
    private String status;

    private String repayAmt;
    private String repayDate;
    private String serveAmt;
    private String interest;
    private String managerAmt;
    private String serveAmtALL;
    /**
     * days is a primitive int, so an unset value reads 0.
     */
    private int days;
    private String protocolUrl;
    private String reviewAmt;
    private String surplusRepayAmt;
    private String expireAmt;
    /**
     * expireDays is also an int defaulting to 0, while its amount, expireAmt, is a String.
     */
    private int expireDays;
    /**
     * The three red fields are independent strings, and redAmount is not parsed.
     */
    private String redAmount;
    private String redId;
    private String redName;


    public String getActualRepayDate() {
        return actualRepayDate;
    }

    public String getArrivalAmt() {
        return arrivalAmt;
    }

    public String getBorrowAmt() {
        return borrowAmt;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * This returns the int as stored, with no conversion from any of the String date fields.
     */
    public int getDays() {
        return days;
    }

    public String getExpireAmt() {
        return expireAmt;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public String getInterest() {
        return interest;
    }

    public String getIsCc() {
        return isCc;
    }

    public String getManagerAmt() {
        return managerAmt;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrginOrderId() {
        return orginOrderId;
    }

    public String getProtocolUrl() {
        return protocolUrl;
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

    /**
     * serveAmtALL is returned as set and is not summed from serveAmt, interest or managerAmt.
     */
    public String getServeAmtALL() {
        return serveAmtALL;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public String getStatus() {
        return status;
    }

    /**
     * surplusRepayAmt is stored separately and is not derived from repayAmt.
     */
    public String getSurplusRepayAmt() {
        return surplusRepayAmt;
    }

    public void setActualRepayDate(String actualRepayDate) {
        this.actualRepayDate = actualRepayDate;
    }

    public void setArrivalAmt(String arrivalAmt) {
        this.arrivalAmt = arrivalAmt;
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

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setIsCc(String isCc) {
        this.isCc = isCc;
    }

    public void setManagerAmt(String managerAmt) {
        this.managerAmt = managerAmt;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrginOrderId(String orginOrderId) {
        this.orginOrderId = orginOrderId;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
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

    public void setSurplusRepayAmt(String surplusRepayAmt) {
        this.surplusRepayAmt = surplusRepayAmt;
    }
}
