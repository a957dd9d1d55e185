/*
 * Holds the values shown for a borrow application as nine private strings, each with a getter and
 * setter. Amounts, days and the repay date are all text, so nothing is calculated or validated
 * here.
 */
package com.ps.recycle.data.bean;

public class OrderBorrowApply extends BaseModel {

    private String arrivalAmt;
    private String borrowAmt;
    /**
     * days is a String here, unlike Order's int days, so converting between the two models needs a
     * parse.
     */
    private String days;
    private String mobile;
    /**
     * payWays is a single string, so any list of ways is packed into one value.
     */
    private String payWays;
    private String realName;
    private String repayAmt;
    private String repayDate;
    /**
     * serviceFeeTotal is stored as given and is not summed from any other field.
     */
    private String serviceFeeTotal;

    public String getArrivalAmt() {
        return arrivalAmt;
    }

    public String getBorrowAmt() {
        return borrowAmt;
    }

    public String getDays() {
        return days;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPayWays() {
        return payWays;
    }

    public String getRealName() {
        return realName;
    }

    public String getRepayAmt() {
        return repayAmt;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public String getServiceFeeTotal() {
        return serviceFeeTotal;
    }

    public void setArrivalAmt(String arrivalAmt) {
        this.arrivalAmt = arrivalAmt;
    }

    public void setBorrowAmt(String borrowAmt) {
        this.borrowAmt = borrowAmt;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPayWays(String payWays) {
        this.payWays = payWays;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRepayAmt(String repayAmt) {
        this.repayAmt = repayAmt;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public void setServiceFeeTotal(String serviceFeeTotal) {
        this.serviceFeeTotal = serviceFeeTotal;
    }
}
