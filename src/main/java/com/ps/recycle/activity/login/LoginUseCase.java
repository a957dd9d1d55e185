/*
 * Use case that logs in by passing the phone and verify code from LoginParams to UserApi.login and
 * returning its Observable. The invite code is not sent.
 */
package com.ps.recycle.activity.login;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class LoginUseCase extends UseCase<LoginParams> {

    UserApi userApi;


    public LoginUseCase(UserApi userApi) {
        this.userApi = userApi;
    }


    @Override
    protected Observable buildObservable(LoginParams params) {
        return userApi.login(params.getPhone(),params.getVerifyCode());
    }
}
