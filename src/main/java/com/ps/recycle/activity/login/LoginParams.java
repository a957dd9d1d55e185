/*
 * Form input for login and registration, shared by LoginUseCase and RegisterUseCase. validate
 * checks the phone and verify code before a request is built.
 */
package com.ps.recycle.activity.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.R;

public class LoginParams implements UseCase.UseCaseParams {

    private String phone;
    private String verifyCode;
    private String inviteCode;
    private String deviceType="Android";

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

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Holds the string resource of the last failed check. validate never resets it, so read it
     * only after validate returns false.
     */
    private int errorRes;

    public int getErrorRes() {
        return errorRes;
    }



    /**
     * Checks run in order and stop at the first failure: empty phone, a phone that is not an exact
     * mobile number, empty code, then a code that is not exactly 6 characters. For example, a
     * valid phone with code "12345" sets error_verify_fail and returns false.
     */
    public boolean validate(){
        if(TextUtils.isEmpty(phone)){
            errorRes=R.string.error_phone_empty;
        }else if(!RegexUtils.isMobileExact(phone)){
            errorRes=R.string.error_phone_fail;
        }else if(TextUtils.isEmpty(verifyCode)){
            errorRes=R.string.error_verify_empty;
        }else if(verifyCode.length()!=6){
            errorRes=R.string.error_verify_fail;
        }else{
            return true;
        }
        return false;
    }
}
