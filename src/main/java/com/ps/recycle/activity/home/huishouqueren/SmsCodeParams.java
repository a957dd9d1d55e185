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
    private String verifyCode;
    private String bankCardNo;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Only the phone number is checked. Empty sets error_phone_empty, and a value that RegexUtils.isMobileExact rejects
     * sets error_phone_fail. The verify code and bank card number are not checked. Read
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

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public int getErrorMessageRes() {
        return errorMessageRes;
    }

}
