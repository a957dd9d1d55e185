/*
 * Describes one product as a mutable record on top of BaseModel, with every value, including days,
 * rates and fees, held as a string. The remark fields start as empty strings while all others
 * start as null, so the remark getters return null only if a caller has set null. Accessors only
 * read and write fields and never convert or validate them.
 */
package com.ps.recycle.data.bean;

public class Product extends BaseModel {
    private String amount;
    private String assess;
    /**
     * days is a String here, whereas OrderDetail keeps its day counts as int, so values moved
     * between the two need Integer.parseInt or String.valueOf.
     */
    private String days;
    private String delete_flag;
    private String interest;
    private String management_fee;
    private String maxmoney;
    private String product_id;
    private String product_model;
    private String product_name;
    private String pt_service_fee;
    /**
     * This field name starts with a capital letter, unlike the rest, but its getter and setter are
     * still named getRedeem and setRedeem.
     */
    private String Redeem;

    /**
     * This starts as an empty string so callers can show or concatenate it without a null check,
     * and remark1 and remark2 follow the same rule.
     */
    private String remark = "";
    private String remark1 = "";
    private String remark2 = "";
    private String service_fee;
    private String total;
    private String vetting_fee;
    /**
     * Rate and fee fields are text, so computing with them, for example multiplying year_rate by
     * amount, first needs parsing, and that parsing fails on null or non-numeric input.
     */
    private String year_rate;

    public String getAmount() {
        return amount;
    }

    public String getAssess() {
        return assess;
    }

    public String getDays() {
        return days;
    }

    public String getDelete_flag() {
        return delete_flag;
    }

    public String getInterest() {
        return interest;
    }

    public String getManagement_fee() {
        return management_fee;
    }

    public String getMaxmoney() {
        return maxmoney;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPt_service_fee() {
        return pt_service_fee;
    }

    public String getRedeem() {
        return Redeem;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getTotal() {
        return total;
    }

    public String getVetting_fee() {
        return vetting_fee;
    }

    public String getYear_rate() {
        return year_rate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDelete_flag(String delete_flag) {
        this.delete_flag = delete_flag;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setManagement_fee(String management_fee) {
        this.management_fee = management_fee;
    }

    public void setMaxmoney(String maxmoney) {
        this.maxmoney = maxmoney;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_model(String product_model) {
        this.product_model = product_model;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setPt_service_fee(String pt_service_fee) {
        this.pt_service_fee = pt_service_fee;
    }

    /**
     * The parameter redeem differs from the field Redeem only in case, and Java names are case
     * sensitive, so the plain assignment writes the field without needing this.
     */
    public void setRedeem(String redeem) {
        Redeem = redeem;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVetting_fee(String vetting_fee) {
        this.vetting_fee = vetting_fee;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

}
