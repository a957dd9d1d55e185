/*
 * Holds one SMS-related response as eleven private strings with a getter and setter each. Field
 * names are all lowercase and are used as they stand, and no field is parsed.
 */
package com.ps.recycle.data.bean;

public class OrderCardSms extends BaseModel {

    /**
     * requestno and yborderid are kept apart from the inherited id field, so all three can differ.
     */
    private String requestno;
    private String yborderid;
    private String merchantno;
    /**
     * errormsg and errorcode are independent strings and are not checked against status.
     */
    private String errormsg;
    private String codesender;
    private String status;
    private String smstype;
    private String smscode;
    private String errorcode;
    /**
     * sign is returned exactly as it was set, with no verification here.
     */
    private String sign;
    private String enhancedtype;

    public String getRequestno() {
        return requestno;
    }

    public String getYborderid() {
        return yborderid;
    }

    public String getMerchantno() {
        return merchantno;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getCodesender() {
        return codesender;
    }

    public String getStatus() {
        return status;
    }

    public String getSmstype() {
        return smstype;
    }

    public String getSmscode() {
        return smscode;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getSign() {
        return sign;
    }

    public String getEnhancedtype() {
        return enhancedtype;
    }

    public void setRequestno(String requestno) {
        this.requestno = requestno;
    }

    public void setYborderid(String yborderid) {
        this.yborderid = yborderid;
    }

    public void setMerchantno(String merchantno) {
        this.merchantno = merchantno;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setCodesender(String codesender) {
        this.codesender = codesender;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * enhancedtype is the last field and, like the others, is stored without change.
     */
    public void setEnhancedtype(String enhancedtype) {
        this.enhancedtype = enhancedtype;
    }
}
