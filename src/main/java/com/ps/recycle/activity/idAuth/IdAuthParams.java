package com.ps.recycle.activity.idAuth;

import com.ps.mvp.base.domain.UseCase;

/**
 * Input for ID card recognition. IdAuthUseCase reads the card number and real name from it to
 * build the request.
 */
public class IdAuthParams implements UseCase.UseCaseParams {
    private String idCardNo;//	身份证号
    private String realName;//	用户姓名

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
