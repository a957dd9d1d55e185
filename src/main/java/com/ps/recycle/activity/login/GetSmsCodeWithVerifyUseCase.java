/*
 * Variant of the SMS-code request that sends both the phone and the verify code from SmsCodeParams
 * to UserApi.getSmsCode2 and returns its Observable.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class GetSmsCodeWithVerifyUseCase extends UseCase<SmsCodeParams> {

    private UserApi userApi;


    public GetSmsCodeWithVerifyUseCase(UserApi userApi) {
        this.userApi = userApi;
    }


    @Override
    protected Observable buildObservable(SmsCodeParams params) {
        // SmsCodeParams.validate checks only the phone, so the verify code reaches this call
        // unchecked and may be empty or null.
        return userApi.getSmsCode2(params.getPhone(),params.getVerifyCode());
    }
}
