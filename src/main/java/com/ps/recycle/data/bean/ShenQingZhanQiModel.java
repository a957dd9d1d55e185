/*
 * Stores two order identifiers, orderId and delayOrderId, together with amounts and dates, all as
 * private strings behind plain getters and setters on top of BaseModel.
 */
package com.ps.recycle.data.bean;

public class ShenQingZhanQiModel extends BaseModel {

    private String borrowAmt;
    /**
     * Dates are stored as unparsed strings, so comparing repayDate with delayApplyDate or
     * delayArriveDate needs the caller to parse them into a shared format first.
     */
    private String repayDate;
    private String delayApplyDate;
    private String serveAmt;
    private String delayArriveDate;
    /**
     * delayOrderId and orderId are kept apart and nothing here links them, so callers must set
     * both when both are needed.
     */
    private String delayOrderId;
    /**
     * delayLateAmt is text like borrowAmt and serveAmt, so sums need parsing and fail on null.
     */
    private String delayLateAmt;
    private String orderId;

    public String getBorrowAmt() {
        return borrowAmt;
    }

    public String getDelayApplyDate() {
        return delayApplyDate;
    }

    public String getDelayArriveDate() {
        return delayArriveDate;
    }

    public String getDelayLateAmt() {
        return delayLateAmt;
    }

    public String getDelayOrderId() {
        return delayOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public String getServeAmt() {
        return serveAmt;
    }

    public void setBorrowAmt(String borrowAmt) {
        this.borrowAmt = borrowAmt;
    }

    public void setDelayApplyDate(String delayApplyDate) {
        this.delayApplyDate = delayApplyDate;
    }

    public void setDelayArriveDate(String delayArriveDate) {
        this.delayArriveDate = delayArriveDate;
    }

    public void setDelayLateAmt(String delayLateAmt) {
        this.delayLateAmt = delayLateAmt;
    }

    public void setDelayOrderId(String delayOrderId) {
        this.delayOrderId = delayOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public void setServeAmt(String serveAmt) {
        this.serveAmt = serveAmt;
    }
}
