/*
 * Carries inputs for the carrier-auth use cases: CarrSmsUseCase reads smsType, CarrAuthUseCase
 * reads servicePassword and verifyCode, and SecondAuthUseCase reads verifyCode only; unset fields
 * stay null.
 */
package com.ps.recycle.activity.home.gerenrenzheng.yunyingshang;

import com.ps.mvp.base.domain.UseCase;

public class AuthParams implements UseCase.UseCaseParams {

    private String smsType;
    private String servicePassword;
    private String verifyCode;

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public String getServicePassword() {
        return servicePassword;
    }

    public void setServicePassword(String servicePassword) {
        this.servicePassword = servicePassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
