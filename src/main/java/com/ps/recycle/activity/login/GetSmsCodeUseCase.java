/*
 * Use case that requests an SMS code. buildObservable reads the phone from SmsCodeParams and
 * returns the Observable from UserApi.getSmsCode as is.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class GetSmsCodeUseCase extends UseCase<SmsCodeParams> {

    private UserApi userApi;


    public GetSmsCodeUseCase(UserApi userApi) {
        this.userApi = userApi;
    }


    @Override
    protected Observable buildObservable(SmsCodeParams params) {
        return userApi.getSmsCode(params.getPhone());
    }
}
