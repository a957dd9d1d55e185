/*
 * Serializable holder for the code and message carried by a response, with helpers that read the
 * outcome from code.
 */
package com.ps.recycle.data.bean.results;

import java.io.Serializable;

public class BaseDataResult implements Serializable {

    String msg = "";
    String code = "";

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Copies only code and msg into a new plain BaseDataResult, so fields added by a subclass are
     * not carried over.
     */
    public BaseDataResult toLzyResponse() {
        BaseDataResult LzyResponse = new BaseDataResult();
        LzyResponse.code = this.code;
        LzyResponse.msg = this.msg;
        return LzyResponse;
    }

    /**
     * False for a null code, "F" or "N". Any other non-null code counts as success.
     */
    public Boolean isSuccess() {
        if (code == null
                || code.equals("F")
                || code.equals("N")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * True only for "N". So an "N" response is both a failure in isSuccess and a not-logged-in
     * case here.
     */
    public Boolean isNoLogin() {
        if (code != null
                && code.equals("N")) {
            return true;
        } else {
            return false;
        }
    }

}
