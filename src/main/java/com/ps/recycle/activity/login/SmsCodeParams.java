/*
 * Input for the two SMS-code use cases. validate checks only the phone, while the verify code is
 * passed through unchecked.
 */
package com.ps.recycle.activity.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.R;

public class SmsCodeParams implements UseCase.UseCaseParams {


    private String phone;
    private String verifyCode;
    private int errorRes;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public int getErrorRes() {
        return errorRes;
    }

    /**
     * An empty phone sets error_phone_empty, and a phone that fails the exact mobile pattern sets
     * error_phone_fail. Otherwise it returns true and leaves errorRes as it was.
     */
    public boolean validate(){
        if(TextUtils.isEmpty(phone)){
            errorRes= R.string.error_phone_empty;
        }else if(!RegexUtils.isMobileExact(phone)){
            errorRes=R.string.error_phone_fail;
        }else{
            return true;
        }
        return false;
    }
}
