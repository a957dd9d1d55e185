package com.ps.recycle.activity.home.huishouqueren;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.R;

public class SmsCodeParams implements UseCase.UseCaseParams{

    /**
     * Stays zero until validate() fails, and keeps the last failure's value after that.
     */
    private int errorMessageRes;

    private String phoneNumber;
    private String bankCardNo;
    private String protocolNo;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Only the phone number is checked. Empty sets error_phone_empty, and a value that RegexUtils.isMobileExact rejects
     * sets error_phone_fail. The bank card number and protocol number are not checked. Read
     * getErrorMessageRes() only after this returns false.
     */
    public boolean validate() {
        boolean isValid = false;
        if (TextUtils.isEmpty(phoneNumber)) {
            errorMessageRes = R.string.error_phone_empty;
        } else if (!RegexUtils.isMobileExact(phoneNumber)) {
            errorMessageRes = R.string.error_phone_fail;
        } else {
            isValid = true;
        }

        return isValid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public int getErrorMessageRes() {
        return errorMessageRes;
    }

}
